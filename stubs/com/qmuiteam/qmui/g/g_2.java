package com.qmuiteam.qmui.g;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDisplayHelper}, as the code calls it.
 */
public final class g_2 {
    private g_2() {
    }

    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
