package com.qmuiteam.qmui.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDrawableHelper}, as the code calls it.
 */
public final class i_2 {
    private i_2() {
    }

    public static Bitmap a(View view) {
        return QMUIDrawableHelper.createBitmapFromView(view);
    }
}
