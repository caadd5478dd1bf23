package com.daasuu.ei;

/**
 * Stand-in for EasingInterpolator's easing curves (com.daasuu:EasingInterpolator, not served;
 * ShineButton animates with it): the curve ShineButton asks for.
 */
public enum Ease {
    QUART_OUT
}
