package com.qmuiteam.qmui.skin;

import android.content.Context;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUISkinManager} (its static members), as the
 * code calls it.
 */
public final class h_2 {
    private h_2() {
    }

    public static QMUISkinManager j(Context context) {
        return QMUISkinManager.defaultInstance(context);
    }
}
