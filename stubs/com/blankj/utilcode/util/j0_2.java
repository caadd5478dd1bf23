package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link StringUtils}, as the code calls it.
 */
public final class j0_2 {
    private j0_2() {
    }

    public static boolean g(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean a(CharSequence s1, CharSequence s2) {
        return StringUtils.equals(s1, s2);
    }
}
