/*
 * Supplies the list adapter with one alpha animator that fades a row in over 300 ms; the array
 * form lets the adapter treat it like the multi-animator entrances.
 */
package com.mivano.p7i.common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * List item entrance: the row fades in from fully transparent.
 */
public class ListItemAnimation implements BaseAnimation {

    private static final long DURATION = 300L;

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        // Starting at 0 hides the row until the animator runs, and the linear curve gives equal
        // steps, so at 150 ms the alpha is 0.5.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setDuration(DURATION);
        alpha.setInterpolator(new LinearInterpolator());
        return new Animator[]{alpha};
    }
}
