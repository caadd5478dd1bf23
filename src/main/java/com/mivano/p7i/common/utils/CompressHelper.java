/*
 * Recompresses image files to JPEG inside a "CompressHelper" folder under the app cache directory.
 * Each file is decoded to a Bitmap, encoded at quality 85, decoded back and saved as JPEG, so the
 * output is JPEG whatever the input format. Output names come from the source name without its
 * extension.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressHelper {
    public static File compressToFile(Context context, String filePath) {
        //        1.构造缓存文件路径名 xxxx.jpeg
        String targetPath = generateFilePath(context.getCacheDir().getPath() + File.separator + "CompressHelper", filePath, Bitmap.CompressFormat.JPEG.name().toLowerCase());
//        2.创建bitmap
        Bitmap bitmap = ConvertUtils.bytes2Bitmap(ImageUtils.compressByQuality(ImageUtils.getBitmap(filePath), 85));
//        3. 保存文件到文件
        File file = new File(targetPath);
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
        return file;
    }

    private static String generateFilePath(String IMAGE_COMPRESS_CACHE_PATH, String filePath, String format) {
        File file = new File(IMAGE_COMPRESS_CACHE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // "/a/photo.png" becomes "<cache>/CompressHelper/photo.jpeg"; "photo.png" and "photo.jpg"
        // map to the same path, so the later one overwrites the earlier.
        return file.getAbsolutePath() + File.separator + FileUtils.getFileNameNoExtension(filePath) + "." + format;
    }

    public static List<File> compressToFiles(Context context, List<String> filePaths) {
        List<File> files = new ArrayList<>();
        for (String filePath : filePaths) {
            // The result list keeps the input order, one file per path.
            files.add(compressToFile(context, filePath));
        }
        return files;
    }
}
