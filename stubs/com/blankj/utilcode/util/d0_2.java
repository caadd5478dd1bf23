package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ScreenUtils}, as the code calls it.
 */
public final class d0_2 {
    private d0_2() {
    }

    public static int c() {
        return ScreenUtils.getAppScreenHeight();
    }

    public static int g() {
        return ScreenUtils.getScreenHeight();
    }

    public static int i() {
        return ScreenUtils.getScreenWidth();
    }
}
