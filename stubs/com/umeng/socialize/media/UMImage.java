package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's image media (com.umeng.socialize.media, not served): holds the image
 * URL given.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "UMImage{" + imageUrl + "}";
    }
}
