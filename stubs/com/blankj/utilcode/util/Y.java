package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link SPStaticUtils}, as the code calls it.
 */
public final class Y {
    private Y() {
    }

    public static boolean a(String key) {
        return SPStaticUtils.contains(key);
    }

    public static boolean a(String key, boolean defaultValue) {
        return SPStaticUtils.getBoolean(key, defaultValue);
    }

    public static boolean b(String key) {
        return SPStaticUtils.getBoolean(key);
    }

    public static void b(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static void b(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static int d(String key) {
        return SPStaticUtils.getInt(key);
    }

    public static String f(String key) {
        return SPStaticUtils.getString(key);
    }

    public static void h(String key) {
        SPStaticUtils.remove(key);
    }
}
