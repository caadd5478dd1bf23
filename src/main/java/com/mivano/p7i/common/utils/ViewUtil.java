package com.mivano.p7i.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers: margins and height set in pixels, showing or hiding a view's parent, and
 * drawing a view into a bitmap.
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Sets the four margins in pixels. Views whose layout params carry no margins are left as they
     * are.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Sets the view's height in pixels. */
    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** Shows the view's parent (the container a button sits in). */
    public static void showParent(View view) {
        if (view != null && view.getParent() instanceof View) {
            ((View) view.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /** Hides the view's parent, so the container takes no space. */
    public static void hideParent(View view) {
        if (view != null && view.getParent() instanceof View) {
            ((View) view.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Draws the view into a new bitmap of its size; a view not laid out yet is measured at its
     * wrap-content size first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
