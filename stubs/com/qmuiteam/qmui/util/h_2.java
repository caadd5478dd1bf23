package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDisplayHelper}, as the code calls it.
 */
public final class h_2 {
    private h_2() {
    }

    public static int d(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
