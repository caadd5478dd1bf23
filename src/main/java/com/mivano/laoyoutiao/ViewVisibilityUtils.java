package com.mivano.laoyoutiao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers that show or hide views, change their size, margins or padding, and draw them into
 * bitmaps.
 */
public class ViewVisibilityUtils {

    /** Sets the view GONE. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Sets the view GONE; same as {@link #hide(View)}. */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Sets the view VISIBLE. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Sets the view VISIBLE; same as {@link #show(View)}. */
    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the four margins in pixels. Views whose layout params carry no margins are left as
     * they are.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * Moves the view away from its parent's edges by the given pixels, as margins; same as
     * {@link #setMargins(View, int, int, int, int)}.
     */
    public static void setOffsets(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    /** Sets the four paddings in pixels. */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** Sets the layout height in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Sets the layout width in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.width = width;
        view.setLayoutParams(params);
    }

    /** Makes the view a square of size pixels. */
    public static void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    /**
     * Draws a view that is not on screen (e.g. an inflated map marker) at its natural size into a
     * new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Same as {@link #viewToBitmap(View)}. */
    public static Bitmap toBitmap(View view) {
        return viewToBitmap(view);
    }

    private static ViewGroup.LayoutParams layoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }
}
