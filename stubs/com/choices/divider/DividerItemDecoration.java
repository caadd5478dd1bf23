package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the Choices divider library's DividerItemDecoration (com.choices.divider, not
 * served): draws per-item dividers in a RecyclerView. The lookup set with {@code a(..)} gives, for
 * an adapter position, the divider under the item ({@code b(position)}, a horizontal line as wide
 * as the item minus its insets) and the divider at the item's right side ({@code a(position)}, a
 * vertical line as tall as the item minus its insets); null means none. The item is offset by the
 * dividers' thickness so they do not cover it. Without a lookup every item gets a 1px light grey
 * line under it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /** Chooses the dividers of each adapter position. */
    public interface b {
        /** The divider at the right side of the item, or null. */
        com.choices.divider.b a(int position);

        /** The divider under the item, or null. */
        com.choices.divider.b b(int position);
    }

    private final Paint paint = new Paint();
    private b lookup;

    public DividerItemDecoration() {
    }

    public void a(b lookup) {
        this.lookup = lookup;
    }

    private com.choices.divider.b below(int position) {
        if (lookup == null) {
            return new com.choices.divider.b.b_2().a();
        }
        return lookup.b(position);
    }

    private com.choices.divider.b beside(int position) {
        return lookup == null ? null : lookup.a(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        com.choices.divider.b bottom = below(position);
        com.choices.divider.b right = beside(position);
        outRect.set(0, 0, right == null ? 0 : right.size, bottom == null ? 0 : bottom.size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            com.choices.divider.b bottom = below(position);
            if (bottom != null) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                paint.setColor(bottom.color);
                canvas.drawRect(child.getLeft() + bottom.marginStart, top,
                        child.getRight() - bottom.marginEnd, top + bottom.size, paint);
            }
            com.choices.divider.b right = beside(position);
            if (right != null) {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                paint.setColor(right.color);
                canvas.drawRect(left, child.getTop() + right.marginStart, left + right.size,
                        child.getBottom() - right.marginEnd, paint);
            }
        }
    }
}
