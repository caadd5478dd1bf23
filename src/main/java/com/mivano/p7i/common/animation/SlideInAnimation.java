/*
 * Supplies the list adapter with one animator that moves a row up into place over 400 ms, starting
 * one measured row height below it.
 */
package com.mivano.p7i.common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * List item entrance: the row slides up from one row height below its place.
 */
public class SlideInAnimation implements BaseAnimation {

    private static final long DURATION = 400L;

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        // The offset comes from the measured height, so a view not yet measured reports 0 and
        // moves from 0 to 0, showing no slide.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0f);
        slide.setDuration(DURATION);
        // A factor above 1 makes the curve slow down more sharply near the end than the default
        // decelerate curve.
        slide.setInterpolator(new DecelerateInterpolator(1.3f));
        return new Animator[]{slide};
    }
}
