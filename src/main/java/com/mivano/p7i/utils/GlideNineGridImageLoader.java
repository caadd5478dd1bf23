package com.mivano.p7i.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;

/**
 * The nine-grid image loader: Glide draws each cell, and a copy of every bitmap shown is kept in a
 * small memory cache (an eighth of the heap at most) so the preview can show it at once.
 */
public class GlideNineGridImageLoader implements RoundNineGridView.ImageLoader {

    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    @Override
    public void displayImage(Context context, ImageView imageView, final String url) {
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .apply(GlideImageLoader.defaultImageOptions())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        super.setResource(resource);
                        // Glide reuses its bitmaps once the cell is recycled, so the cache keeps
                        // its own copy.
                        if (resource != null && url != null && cache.get(url) == null) {
                            Bitmap copy = resource.copy(resource.getConfig() != null
                                    ? resource.getConfig() : Bitmap.Config.ARGB_8888, false);
                            if (copy != null) {
                                cache.put(url, copy);
                            }
                        }
                    }
                });
    }

    @Override
    public Bitmap getCacheBitmap(String url) {
        return url == null ? null : cache.get(url);
    }
}
