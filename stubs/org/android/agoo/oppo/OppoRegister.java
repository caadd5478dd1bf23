package org.android.agoo.oppo;

import android.content.Context;

/**
 * Stand-in for Umeng push's OPPO channel (org.android.agoo.oppo, not served): there is no OPPO
 * push service here, so registering does nothing.
 */
public final class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
        // No vendor channel to register with.
    }
}
