package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link SPStaticUtils}, as the code calls it.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static String z(String key) {
        return SPStaticUtils.getString(key);
    }

    public static String B(String key, String defaultValue) {
        return SPStaticUtils.getString(key, defaultValue);
    }

    public static boolean e(String key) {
        return SPStaticUtils.contains(key);
    }

    public static boolean i(String key) {
        return SPStaticUtils.getBoolean(key);
    }

    public static boolean k(String key, boolean defaultValue) {
        return SPStaticUtils.getBoolean(key, defaultValue);
    }

    public static int r(String key) {
        return SPStaticUtils.getInt(key);
    }

    public static void T(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static void b0(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static void L(String key, int value) {
        SPStaticUtils.put(key, value);
    }

    public static void f0(String key) {
        SPStaticUtils.remove(key);
    }
}
