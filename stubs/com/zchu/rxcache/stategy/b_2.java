package com.zchu.rxcache.stategy;

/**
 * Stand-in for z-chu RxCache (com.zchu.rxcache, not served): the obfuscated name of the cache
 * strategy. {@code b_2.e(ms)} is "cache first, with a timeout": a cached value younger than
 * {@code ms} milliseconds is answered without asking the source; otherwise the source is asked
 * and what it emits is stored and passed on.
 */
public final class b_2 {

    private final long timeoutMillis;

    private b_2(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public static b_2 e(long timeoutMillis) {
        return new b_2(timeoutMillis);
    }

    /** How old, in milliseconds, a cached value may be and still be answered. */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
