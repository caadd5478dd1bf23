package com.qmuiteam.qmui.g;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIStatusBarHelper}, as the code calls it.
 */
public final class o_2 {
    private o_2() {
    }

    public static boolean c(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public static void d(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
