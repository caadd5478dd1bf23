package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ImageUtils}, as the code calls it.
 */
public final class E {
    private E() {
    }

    public static Bitmap a(String filePath) {
        return ImageUtils.getBitmap(filePath);
    }

    public static byte[] b(Bitmap src, int quality) {
        return ImageUtils.compressByQuality(src, quality);
    }

    public static boolean a(Bitmap src, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, file, format);
    }
}
