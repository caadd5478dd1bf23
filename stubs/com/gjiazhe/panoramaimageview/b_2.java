package com.gjiazhe.panoramaimageview;

import android.content.Context;

/**
 * Stand-in for GyroscopeObserver under another obfuscated name (com.gjiazhe.panoramaimageview,
 * not served): {@code b(Context)} registers, {@code d()} unregisters.
 */
public class b_2 extends GyroscopeObserver {
    public void b(Context context) {
        register(context);
    }

    public void d() {
        unregister();
    }
}
