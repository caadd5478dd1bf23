package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ImageUtils}, as the code calls it.
 */
public final class G_2 {
    private G_2() {
    }

    public static Bitmap Y(String filePath) {
        return ImageUtils.getBitmap(filePath);
    }

    public static byte[] w(Bitmap src, int quality) {
        return ImageUtils.compressByQuality(src, quality);
    }

    public static boolean u0(Bitmap src, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, file, format);
    }

    public static boolean y0(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, filePath, format);
    }
}
