package com.mivano.p7i.utils;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

/**
 * Luban filter that compresses every image except GIFs (which would lose their animation); empty
 * paths are not compressed either.
 */
public class NonGifImageFilter implements CompressionPredicate {

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
