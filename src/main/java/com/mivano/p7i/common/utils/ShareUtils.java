/*
 * Wrappers over one private SharedPreferences file named "config" for reading, writing and
 * removing string, int and boolean values. Each write goes through commit, which blocks the
 * calling thread until the change is written.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;

public class ShareUtils {
    public static final String NAME = "config";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    public static String getString(Context context, String key,
                                   String defaultValue) {
        // defaultValue is returned when the key is absent.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A key that was stored with a different type makes the read throw ClassCastException.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    /**
     * Removes a single key; a key that is not present leaves the file unchanged.
     */
    public static void deleShare(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .remove(key).commit();
    }

    public static void deleAll(Context context) {
        // Clears every key in this file only, not in other preference files.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear()
                .commit();
    }
}
