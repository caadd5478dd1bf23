package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ScreenUtils}, as the code calls it.
 */
public final class a0 {
    private a0() {
    }

    public static int e() {
        return ScreenUtils.getScreenHeight();
    }

    public static int f() {
        return ScreenUtils.getScreenWidth();
    }
}
