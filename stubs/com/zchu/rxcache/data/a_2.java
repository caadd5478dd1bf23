package com.zchu.rxcache.data;

/**
 * Stand-in for z-chu RxCache (com.zchu.rxcache, not served): the obfuscated name of the cache
 * result that {@code RxCache.r(..)} emits, wrapping the value (from the cache or from the source).
 * {@code a()} gives the value.
 */
public class a_2<T> {

    private final T data;

    public a_2(T data) {
        this.data = data;
    }

    public T a() {
        return data;
    }
}
