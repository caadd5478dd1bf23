/*
 * Scrolls a RecyclerView smoothly until the target item's left and top edges line up with the
 * list's start, rather than stopping once the item is merely visible.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller whose snap preferences are both -1 (snap to start).
 */
public class NoLimitLayoutManager extends LinearSmoothScroller {


        public NoLimitLayoutManager(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return -1;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }

}
