/*
 * Two animators of equal length run together on the list row: alpha from 0 to 1, and translationY
 * from a quarter of the measured height down to 0.
 */
package com.mivano.p7i.common.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * List item entrance: the row fades in while rising a quarter of its height into place.
 */
public class ItemAppearAnimation implements BaseAnimation {

    private static final long DURATION = 350L;

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        // For example, a row 200 px tall starts 50 px low. An unmeasured view has height 0 and
        // only fades.
        ObjectAnimator rise = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 4f, 0f);
        alpha.setDuration(DURATION);
        rise.setDuration(DURATION);
        // Only the rise decelerates; the fade keeps the animator's default interpolator.
        rise.setInterpolator(new DecelerateInterpolator());
        return new Animator[]{alpha, rise};
    }
}
