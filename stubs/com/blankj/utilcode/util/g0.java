package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link StringUtils}, as the code calls it.
 */
public final class g0 {
    private g0() {
    }

    public static boolean a(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
