package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ColorUtils}, as the code calls it.
 */
public final class u_2 {
    private u_2() {
    }

    public static int a(int id) {
        return ColorUtils.getColor(id);
    }

    public static int o(String colorString) {
        return ColorUtils.string2Int(colorString);
    }
}
