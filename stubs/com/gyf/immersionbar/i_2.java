package com.gyf.immersionbar;

import android.app.Activity;

/**
 * Stand-in: the obfuscated name of ImmersionBar's {@link ImmersionBar} (its static members), as
 * the code calls it.
 */
public final class i_2 {
    private i_2() {
    }

    public static int d(Activity activity) {
        return ImmersionBar.getNotchHeight(activity);
    }

    public static int r0(Activity activity) {
        return ImmersionBar.getNotchHeight(activity);
    }
}
