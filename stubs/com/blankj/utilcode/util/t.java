package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ColorUtils}, as the code calls it.
 */
public final class t {
    private t() {
    }

    public static int a(int id) {
        return ColorUtils.getColor(id);
    }

    public static int a(String colorString) {
        return ColorUtils.string2Int(colorString);
    }
}
