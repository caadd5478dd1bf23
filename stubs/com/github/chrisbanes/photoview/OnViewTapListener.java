package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView 2.x's OnViewTapListener (com.github.chrisbanes.photoview, not served):
 * told every single tap on the view, x and y in the view's pixels.
 */
public interface OnViewTapListener {
    void onViewTap(ImageView view, float x, float y);
}
