/*
 * Handles the image cache: it measures and deletes cache folders, formats byte counts as readable
 * sizes, and clears Glide's disk and memory caches. The file helpers walk directory trees
 * recursively. clearAllCache combines the two Glide calls with a direct delete of the external
 * cache folder. One shared instance, created lazily by getInstance, serves every caller; the class
 * keeps no other state.
 */
package com.mivano.p7i.debug;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import com.bumptech.glide.Glide;

/**
 * 缓存管理
 */
public class CacheManager2 {

    private static CacheManager2 instance;


    /**
     * Each child is deleted with isDelSelf true, so everything below the given path goes. The path
     * itself is removed only when isDelSelf is true and, if it is a directory, only once it is
     * empty. Passing false empties a directory but keeps it. Any exception, such as a null listing
     * for a missing path, is printed and stops the walk.
     */
    private void deleteFiles(String file, boolean isDelSelf) {
        if (!TextUtils.isEmpty(file)) {
            try {
                File f = new File(file);
                if (f.isDirectory()) {
                    File[] fs = f.listFiles();
                    for (File f1 : fs) {
                        deleteFiles(f1.getAbsolutePath(), true);
                    }
                }
                if (isDelSelf) {
                    if (!f.isDirectory()) {
                        f.delete();
                    } else if (f.listFiles().length == 0) {
                        f.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Adds up file lengths, recursing into subdirectories. If listFiles returns null because the
     * folder is missing or unreadable, the loop throws. The catch prints the error and returns
     * whatever has been summed so far, 0 in that case.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化单位
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * Creates the single shared instance on the first call and returns that same object on every
     * later call.
     */
    public static CacheManager2 getInstance() {
        if (instance == null) {
            instance = new CacheManager2();
        }
        return instance;
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context) {
        // When called on the main thread, the disk clear runs on a new thread, so it may still be
        // running while the file deletion below proceeds.
        clearGlideDiskCache(context);
        clearGlideMemoryCache(context);
        deleteFiles(context.getExternalCacheDir() + "/image_manager_disk_cache", true);
    }


    /**
     * 清理图片缓存
     */
    public void clearGlideDiskCache(Context context) {
        try {
            // Glide's disk clear must not run on the main thread. On the main looper it is handed
            // to a new thread; on any other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache(); //需要在子线程中执行
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache(); //需要在子线程中执行
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存缓存
     */
    public void clearGlideMemoryCache(Context context) {
        try {
            // The memory clear needs the main thread, so a call from any other thread does nothing
            // at all.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();  //需要在主线程中执行
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片缓存大小
     */
    public String getCacheSize(Context context) {
        try {
            // Returns the formatted size of the image_manager_disk_cache folder under the internal
            // cache directory, or an empty string if anything throws.
            return formatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
