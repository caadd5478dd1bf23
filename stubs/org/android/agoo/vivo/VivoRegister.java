package org.android.agoo.vivo;

import android.content.Context;

/**
 * Stand-in for Umeng push's vivo channel (org.android.agoo.vivo, not served): there is no vivo
 * push service here, so registering does nothing.
 */
public final class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
        // No vendor channel to register with.
    }
}
