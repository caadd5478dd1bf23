package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link VibrateUtils}, as the code calls it.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static void c(long milliseconds) {
        VibrateUtils.vibrate(milliseconds);
    }
}
