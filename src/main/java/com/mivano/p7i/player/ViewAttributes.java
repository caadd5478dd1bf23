package com.mivano.p7i.player;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Reads a view's outline attributes and clips the view to them: {@code clip_radius} (corner
 * radius) and {@code clip_side} (all, left, top, right or bottom: only the corners on that side are
 * rounded).
 */
public class ViewAttributes {

    private static final int SIDE_ALL = 0;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_TOP = 2;
    private static final int SIDE_RIGHT = 3;
    private static final int SIDE_BOTTOM = 4;

    /**
     * Applies the view's {@code viewOutLineStrategy} attributes. A radius of 0 (the default)
     * leaves the view unclipped.
     */
    public static void apply(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.viewOutLineStrategy,
                defStyleAttr, defStyleRes);
        final int radius = array.getDimensionPixelSize(R.styleable.viewOutLineStrategy_clip_radius, 0);
        final int side = array.getInt(R.styleable.viewOutLineStrategy_clip_side, SIDE_ALL);
        array.recycle();

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int w = v.getWidth();
                int h = v.getHeight();
                if (w == 0 || h == 0) {
                    return;
                }
                if (radius <= 0) {
                    outline.setRect(0, 0, w, h);
                    return;
                }
                // Pushing the opposite edge out by the radius hides its rounded corners.
                int left = 0;
                int top = 0;
                int right = w;
                int bottom = h;
                if (side == SIDE_LEFT) {
                    right += radius;
                } else if (side == SIDE_TOP) {
                    bottom += radius;
                } else if (side == SIDE_RIGHT) {
                    left -= radius;
                } else if (side == SIDE_BOTTOM) {
                    top -= radius;
                }
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        view.setClipToOutline(radius > 0);
        view.invalidate();
    }
}
