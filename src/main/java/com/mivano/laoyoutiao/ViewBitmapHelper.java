package com.mivano.laoyoutiao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Turns a view that is not attached to a window into a drawable, e.g. to draw an inflated mention
 * chip inside a span.
 */
public class ViewBitmapHelper {

    /**
     * Measures the view at its natural size, lays it out at the origin and draws it into a
     * bitmap. The drawable's bounds are set to the bitmap size.
     */
    public static BitmapDrawable toDrawable(Context context, View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // A bitmap needs at least one pixel each way.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /**
     * Same as {@link #toDrawable(Context, View)}.
     */
    public static BitmapDrawable createBitmapDrawable(Context context, View view) {
        return toDrawable(context, view);
    }
}
