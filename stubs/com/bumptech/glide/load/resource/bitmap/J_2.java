package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

/**
 * Stand-in: the obfuscated name of Glide's {@link VideoDecoder}, as the code reads it.
 */
public final class J_2 {
    private J_2() {
    }

    public static final Option<Integer> h = VideoDecoder.FRAME_OPTION;
}
