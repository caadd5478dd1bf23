/*
 * Supplies the list adapter with two scale animators, one per axis, that grow a row from half to
 * full size over 300 ms with a decelerating curve.
 */
package com.mivano.p7i.common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * List item entrance: the row grows from half its size to full size.
 */
public class ScaleInAnimation implements BaseAnimation {

    private static final long DURATION = 300L;
    /**
     * Start scale for both axes, so a 200 px row begins drawn at 100 px.
     */
    private static final float FROM = 0.5f;

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        // Both axes share the start, duration and curve so the row keeps its proportions at every
        // frame; at 150 ms the decelerate curve gives 0.75 of the way, so the scale is 0.5 + 0.5 ×
        // 0.75 = 0.875.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", FROM, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", FROM, 1f);
        scaleX.setDuration(DURATION);
        scaleY.setDuration(DURATION);
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleY.setInterpolator(new DecelerateInterpolator());
        return new Animator[]{scaleX, scaleY};
    }
}
