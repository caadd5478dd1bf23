package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link VibrateUtils}, as the code calls it.
 */
public final class o0 {
    private o0() {
    }

    public static void a(long milliseconds) {
        VibrateUtils.vibrate(milliseconds);
    }
}
