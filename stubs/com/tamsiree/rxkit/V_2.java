package com.tamsiree.rxkit;

import android.util.Log;

/**
 * Stand-in for RxTool's log helper (com.tamsiree.rxkit, not served), under the obfuscated name the
 * code uses: {@code V_2.l(tag, msg)} writes an info line to the Android log.
 */
public final class V_2 {

    private V_2() {
    }

    public static int l(String tag, String msg) {
        return Log.i(tag, String.valueOf(msg));
    }
}
