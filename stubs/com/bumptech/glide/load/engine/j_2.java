package com.bumptech.glide.load.engine;

/**
 * Stand-in: the obfuscated name of Glide's {@link DiskCacheStrategy}, as the code reads it.
 */
public final class j_2 {
    private j_2() {
    }

    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
}
