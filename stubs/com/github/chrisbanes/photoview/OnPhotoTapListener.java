package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView 2.x's OnPhotoTapListener (com.github.chrisbanes.photoview, not served;
 * the served PhotoView 1.x lives in uk.co.senab.photoview): told a single tap that landed on the
 * shown photo, x and y as fractions (0-1) of the photo's displayed width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
