package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ConvertUtils}, as the code calls it.
 */
public final class v_2 {
    private v_2() {
    }

    public static int w(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    public static Bitmap h(byte[] bytes) {
        return ConvertUtils.bytes2Bitmap(bytes);
    }

    public static Drawable c(Bitmap bitmap) {
        return ConvertUtils.bitmap2Drawable(bitmap);
    }
}
