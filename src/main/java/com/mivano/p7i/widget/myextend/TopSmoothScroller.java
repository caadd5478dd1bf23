/*
 * Smooth-scrolls a RecyclerView so the target item ends up aligned with the start edge of the
 * list, vertically and horizontally, instead of stopping as soon as it becomes visible.
 */
package com.mivano.p7i.widget.myextend;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference(){
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
