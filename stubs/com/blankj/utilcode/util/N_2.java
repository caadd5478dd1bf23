package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link NetworkUtils}, as the code calls it.
 */
public final class N_2 {
    private N_2() {
    }

    public static boolean w() {
        return NetworkUtils.getWifiEnabled();
    }
}
