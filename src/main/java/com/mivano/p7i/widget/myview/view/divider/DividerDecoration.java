/*
 * Three entry points that all return DividerFactory's thin divider, so callers get the same
 * decoration whichever name they use; the private constructor leaves only the static methods.
 */
package com.mivano.p7i.widget.myview.view.divider;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.common.widget.divider.DividerFactory;

/**
 * The list dividers of the older tree's lists, made by DividerFactory.
 */
public final class DividerDecoration {

    private DividerDecoration() {
    }

    public static RecyclerView.ItemDecoration createDefault(Context context) {
        return DividerFactory.createThinDivider(context);
    }

    public static RecyclerView.ItemDecoration createDivider(Context context) {
        return DividerFactory.createThinDivider(context);
    }

    public static RecyclerView.ItemDecoration create(Context context) {
        return DividerFactory.createThinDivider(context);
    }
}
