/*
 * Process-wide holder of one RxCache, created lazily through SingletonHolder. init must run before
 * getRxCache returns anything but null. It keeps the context and places the cache in a
 * "data-cache" folder under the app cache directory, with a disk limit of 20 MiB (20 * 1024 * 1024
 * bytes).
 */
package com.mivano.mvpmamba.net.base;

import android.content.Context;

import com.zchu.rxcache.RxCache;

import java.io.File;

import converter.CacheDiskConverter;

public class CacheManager {
    private RxCache rxCache;
    private Context context;

    private static class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    public static CacheManager getInstance() {
        return CacheManager.SingletonHolder.INSTANCE;
    }

    public RxCache getRxCache() {
        return rxCache;
    }

    /**
     * Each call replaces both the stored context and the cache built earlier.
     */
    public void init(Context context) {
        this.context = context;
        rxCache = new RxCache.Builder()
                .a(1)
                .diskDir(new File(getCacheDir().getPath() + File.separator + "data-cache"))
                .diskConverter(new CacheDiskConverter())
                .g(2 * 1024 * 1024)
                .diskMax(20 * 1024 * 1024L)
                .build();
    }

    private File getCacheDir() {
        return context.getCacheDir();
    }

    public <T> T create(Class<T> service) {
        return null;
    }

}
