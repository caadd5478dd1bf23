package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served; ShineButton
 * animates with it): an Interpolator following the given easing curve.
 */
public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                // fast at first, slowing to the end: 1 - (1 - t)^4
                float rest = 1 - input;
                return 1 - rest * rest * rest * rest;
        }
    }
}
