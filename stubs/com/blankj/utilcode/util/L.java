package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link NetworkUtils}, as the code calls it.
 */
public final class L {
    private L() {
    }

    public static boolean j() {
        return NetworkUtils.getWifiEnabled();
    }
}
