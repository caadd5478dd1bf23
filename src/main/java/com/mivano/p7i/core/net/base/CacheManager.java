/*
 * Lazily created singleton that holds a Context and hands out service instances built against that
 * context's cache directory. Call init before create, because getCacheDir dereferences the stored
 * context and throws NullPointerException while it is still null.
 */
package com.mivano.p7i.core.net.base;

import android.content.Context;

import g.b.u.m_2;
import g.c.a.a;

import java.io.File;

public class CacheManager {

    private static class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    private Context context;

    private File getCacheDir() {
        return context.getCacheDir();
    }

    /**
     * 单例对象时直接读取
     *
     * @return CacheManager
     */
    public static CacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建缓存服务
     *
     * @param clazz Class<T>
     * @return service T
     */
    public <T> T create(Class<T> clazz) {
        return new m_2.b().a(getCacheDir(), new a())
                .a(clazz);
    }

    /**
     * 持有 context
     *
     * @param context Context
     */
    public void init(Context context) {
        this.context = context;
    }

}
