package com.bumptech.glide.load.o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in: the obfuscated name of Glide's {@link DiskCacheStrategy}, as the code reads it.
 */
public final class j_2 {
    private j_2() {
    }

    public static final DiskCacheStrategy a_4 = DiskCacheStrategy.ALL;
}
