package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link LogUtils}, as the code calls it.
 */
public final class K_2 {
    private K_2() {
    }

    public static void a0(Object... contents) {
        LogUtils.v(contents);
    }
}
