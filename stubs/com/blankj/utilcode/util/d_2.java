package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link AppUtils}, as the code calls it.
 */
public final class d_2 {
    private d_2() {
    }

    public static boolean N(String pkgName) {
        return AppUtils.isAppInstalled(pkgName);
    }

    public static void S(String packageName) {
        AppUtils.launchApp(packageName);
    }

    public static void Z(boolean isKillProcess) {
        AppUtils.relaunchApp(isKillProcess);
    }

    public static void a() {
        AppUtils.exitApp();
    }

    public static String j() {
        return AppUtils.getAppName();
    }
}
