package com.zhihu.matisse;

import java.util.Set;

/**
 * Stand-in for Matisse's MimeType helpers under another obfuscated name (com.zhihu.matisse, not
 * served): {@code c} = all image types, {@code d} = all video types.
 */
public final class e_2 {
    private e_2() {
    }

    public static Set<MimeType> c() {
        return MimeType.l();
    }

    public static Set<MimeType> d() {
        return MimeType.r();
    }
}
