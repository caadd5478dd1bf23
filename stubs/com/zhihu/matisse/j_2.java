package com.zhihu.matisse;

import android.net.Uri;

/**
 * Stand-in for a Matisse picked-item entry under an obfuscated name (com.zhihu.matisse, not
 * served): one item the user picked, {@code h()} = its file path.
 */
public class j_2 {
    private final Uri uri;
    private final String path;

    j_2(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    /** The file path of the picked item. */
    public String h() {
        return path;
    }
}
