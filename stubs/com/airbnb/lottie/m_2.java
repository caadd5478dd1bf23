package com.airbnb.lottie;

import android.graphics.ColorFilter;

/**
 * Stand-in: the obfuscated name of Lottie's {@link LottieProperty}, as the code reads it.
 */
public final class m_2 {
    private m_2() {
    }

    public static final ColorFilter B = LottieProperty.COLOR_FILTER;
}
