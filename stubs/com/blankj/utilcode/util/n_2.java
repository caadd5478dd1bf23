package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link CacheMemoryUtils}, as the code calls
 * it ({@code n_2.e().h(key, value)}).
 */
public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    private n_2() {
    }

    public static n_2 e() {
        return INSTANCE;
    }

    public void h(String key, Object value) {
        CacheMemoryUtils.getInstance().put(key, value);
    }
}
