package com.qmuiteam.qmui.util;

import android.app.Activity;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIStatusBarHelper}, as the code calls it.
 */
public final class q_2 {
    private q_2() {
    }

    public static void t(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
