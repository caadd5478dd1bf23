/*
 * Re-encodes images as JPEG files in a "CompressHelper" folder under the app cache directory.
 * compressToCache loads the bitmap from the path and compresses it to quality-85 JPEG bytes. It
 * decodes those bytes back into a Bitmap and saves that as JPEG. compressAll does this for each
 * path in list order. The output name is the source name without its extension plus ".jpeg", so
 * sources with the same base name share one output file.
 */
package com.mivano.laoyoutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {

    public static File compressToCache(Context context, String originalPath) {
        // 获取应用缓存目录
        String cachePath = context.getCacheDir().getPath() + File.separator+"CompressHelper";
        // 压缩后的图片路径
        String compressedPath = buildCompressedPath(cachePath, originalPath, Bitmap.CompressFormat.JPEG.name().toLowerCase());

        // 直接调用压缩接口
        Bitmap bitmap = ConvertUtils.bytes2Bitmap(ImageUtils.compressByQuality(ImageUtils.getBitmap(originalPath), 85));

        // 保存压缩后的图片
        File f = new File(compressedPath);
        ImageUtils.save(bitmap, f, Bitmap.CompressFormat.JPEG);

        return f;
    }

    public static List<File> compressAll(Context context, List<String> imagesPath) {
        List<File> files = new ArrayList<>();
        for (String imagePath : imagesPath) {
            files.add(compressToCache(context, imagePath));
        }
        return files;
    }

    /**
     * Creates the output folder if it is missing before the path is built.
     */
    private static String buildCompressedPath(String outDir, String source, String format) {
        File folder = new File(outDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String prefix = FileUtils.getFileNameNoExtension(source);
        return folder.getAbsolutePath() + File.separator + prefix + "." + format;
    }
}
