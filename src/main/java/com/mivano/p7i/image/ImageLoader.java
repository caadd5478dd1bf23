package com.mivano.p7i.image;

import android.content.Context;
import android.widget.ImageView;

import com.mivano.p7i.common.glide.GlideImageLoader;

/**
 * The image loading entry the older list adapters call; it loads through GlideImageLoader, the
 * loader of the newer screens (same placeholder, same options).
 */
public class ImageLoader {

    /**
     * Loads the image at url into imageView; an empty url shows the default image.
     */
    public static void load(Context context, ImageView imageView, String url) {
        GlideImageLoader.loadImage(context, imageView, url);
    }

    /** Same as {@link #load}. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }
}
