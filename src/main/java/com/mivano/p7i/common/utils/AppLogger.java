/*
 * Wraps android.util.Log so every message goes out under one tag. There is one method per log
 * level, plus helpers that turn an int or any object into text first. Each method returns at once
 * when DEBUG is false.
 */
package com.mivano.p7i.common.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public class AppLogger {

    public static final boolean DEBUG = true;

    public static final String TAG = "p7i-log";

    public static void logDebug(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.e(TAG, msg);
    }

    public static void logInt(int i) {
        if (!DEBUG) {
            return;
        }
        Log.i(TAG, i + "");
    }

    public static void logInfo(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.i(TAG, msg);
    }

    public static void logJson(Object object) {
        if (!DEBUG) {
            return;
        }
        // Serializes with fastjson, so the logged text is the object's JSON form rather than its
        // toString.
        Log.i(TAG, JSON.toJSONString(object));
    }

    public static void logWarn(String message) {
        if (!DEBUG) {
            return;
        }
        Log.w(TAG, message);
    }
}
