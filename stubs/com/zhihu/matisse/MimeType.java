package com.zhihu.matisse;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Matisse's MimeType (com.zhihu.matisse, not served): the media types a picker
 * request asks for, under the member names the code calls ({@code of}/{@code a} = a set of the
 * given types, {@code l} = all image types, {@code r}/{@code d} = all video types).
 */
public final class MimeType {
    public static final MimeType JPEG = new MimeType("image/jpeg");
    public static final MimeType PNG = new MimeType("image/png");
    private static final MimeType GIF = new MimeType("image/gif");
    private static final MimeType BMP = new MimeType("image/bmp");
    private static final MimeType WEBP = new MimeType("image/webp");
    private static final MimeType MP4 = new MimeType("video/mp4");
    private static final MimeType MPEG = new MimeType("video/mpeg");
    private static final MimeType QUICKTIME = new MimeType("video/quicktime");
    private static final MimeType THREEGPP = new MimeType("video/3gpp");
    private static final MimeType WEBM = new MimeType("video/webm");
    private static final MimeType MKV = new MimeType("video/x-matroska");

    final String mime;

    private MimeType(String mime) {
        this.mime = mime;
    }

    /** The given types, in the order given. */
    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        Set<MimeType> set = new LinkedHashSet<>();
        set.add(type);
        Collections.addAll(set, rest);
        return set;
    }

    /** Same as {@link #of}. */
    public static Set<MimeType> a(MimeType type, MimeType... rest) {
        return of(type, rest);
    }

    /** Every image type. */
    public static Set<MimeType> l() {
        return of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Every video type. */
    public static Set<MimeType> r() {
        return of(MP4, MPEG, QUICKTIME, THREEGPP, WEBM, MKV);
    }

    /** Same as {@link #r()}. */
    public static Set<MimeType> d() {
        return r();
    }

    boolean isImage() {
        return mime.startsWith("image/");
    }

    boolean isVideo() {
        return mime.startsWith("video/");
    }

    @Override
    public String toString() {
        return mime;
    }
}
