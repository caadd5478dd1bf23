package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ConvertUtils}, as the code calls it.
 */
public final class u {
    private u() {
    }

    public static int a(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    public static Bitmap a(byte[] bytes) {
        return ConvertUtils.bytes2Bitmap(bytes);
    }

    public static Drawable a(Bitmap bitmap) {
        return ConvertUtils.bitmap2Drawable(bitmap);
    }
}
