package com.qmuiteam.qmui.g;

import android.graphics.Bitmap;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDrawableHelper;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDrawableHelper}, as the code calls it.
 */
public final class h_2 {
    private h_2() {
    }

    public static Bitmap a(View view) {
        return QMUIDrawableHelper.createBitmapFromView(view);
    }
}
