package cn.leancloud.chatkit.utils;

import android.util.Log;

/**
 * Stand-in for LeanCloud ChatKit's log helper (cn.leancloud.chatkit.utils, never published):
 * writes an exception to the Android log.
 */
public final class LCIMLogUtils {

    private static final String TAG = "LCChatKit";

    private LCIMLogUtils() {
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, throwable.getMessage(), throwable);
        }
    }
}
