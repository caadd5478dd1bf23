package com.zhihu.matisse;

import java.util.Set;

/**
 * Stand-in for Matisse's MimeType under another obfuscated name (com.zhihu.matisse, not served):
 * the {@code JPEG}/{@code PNG} constants, {@code f} = a set of the given types, {@code r} = all
 * video types.
 */
public final class h_2 {
    public static final MimeType JPEG = MimeType.JPEG;
    public static final MimeType PNG = MimeType.PNG;

    private h_2() {
    }

    public static Set<MimeType> f(MimeType type, MimeType... rest) {
        return MimeType.of(type, rest);
    }

    public static Set<MimeType> r() {
        return MimeType.r();
    }
}
