package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Stand-in for Umeng push's Xiaomi channel (org.android.agoo.xiaomi, not served): there is no
 * Mi Push service here, so registering does nothing.
 */
public final class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        // No vendor channel to register with.
    }
}
