package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ThreadUtils}, as the code calls it.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static void e(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
