/*
 * Item decoration that asks a DividerProvider, per adapter position, for a vertical and a
 * horizontal DividerSpec. getItemOffsets reserves the space: left gaps between grid columns and a
 * bottom gap under each row or item. onDraw paints filled rectangles into those gaps. Only grid
 * and linear layout managers are accepted; getItemOffsets throws for any other. The default
 * provider returns a 2px gray spec for both directions.
 */
package com.mivano.p7i.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ItemDecoration} for drawing dividers.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItemDecoration";

    /**
     * One Paint is shared for all rectangles; its color is set again before each draw.
     */
    private Paint paint;

    /**
     * Starts as DefaultProvider. A provider may return null for either direction to leave that gap
     * and line out.
     */
    private DividerProvider provider;

    public DividerItemDecoration() {
        paint = new Paint();
        provider = new DefaultProvider();
    }

    private class DefaultProvider implements DividerProvider {

        private DividerSpec divider;
        public DefaultProvider() {
            divider = new DividerSpec.DividerSpecBuilder()
                    .setColor(Color.GRAY)
                    .setThickness(2)
                    .build();
        }

        @Override
        public DividerSpec getVerticalDivider(int position) {
            return divider;
        }

        @Override
        public DividerSpec getHorizontalDivider(int position) {
            return divider;
        }
    }

    /**
     * Returns null for both directions, so items get no offsets and nothing is drawn.
     */
    public static class EmptyProvider implements DividerProvider {

        @Override
        public DividerSpec getVerticalDivider(int position) {
            return null;
        }

        @Override
        public DividerSpec getHorizontalDivider(int position) {
            return null;
        }
    }

    public interface DividerProvider {
        DividerSpec getVerticalDivider(int position);

        DividerSpec getHorizontalDivider(int position);
    }


    /**
     * Sets the {@link DividerProvider} for the {@link DividerItemDecoration}.
     */
    public void setProvider(DividerProvider provider) {
        this.provider = provider;
    }

    /**
     * Example for a grid with spanCount 2, five single-span items and the horizontal spec 2px:
     * groups are 0,0,1,1,2 and groupCount is 2. Items 1 and 3 get a left gap, items 0 to 3 get a
     * 2px bottom gap, and item 4, in the last group, gets none.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int childCount = state.getItemCount();
        final int index = parent.getChildAdapterPosition(view);

        final RecyclerView.LayoutManager layout = parent.getLayoutManager();

        if(layout instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager)layout;
            int spanCount = manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup =  manager.getSpanSizeLookup();

            // 获得当前 view 的列号
            int column = spanSizeLookup.getSpanIndex(index, spanCount);
            // 获得当前 view 的组号
            int group = spanSizeLookup.getSpanGroupIndex(index, spanCount);
            // The last row is found from the group index of the final item in the adapter's count,
            // not from the attached children.
            int groupCount = spanSizeLookup.getSpanGroupIndex((childCount-1), spanCount);

            final DividerSpec vSpec = provider.getVerticalDivider(index);
            final DividerSpec hSpec = provider.getHorizontalDivider(index);

            outRect.left = vSpec == null ? 0 : vSpec.thickness;
            outRect.bottom = hSpec == null ? 0 : hSpec.thickness;
            if(column == 0) {
                outRect.left = 0;
            }
            if(groupCount == group) {
                outRect.bottom = 0;
            }
        } else if(layout instanceof LinearLayoutManager) {
            final DividerSpec divider = provider.getHorizontalDivider(index);
            outRect.bottom = (divider == null) ? 0 : divider.thickness;
            // With three items, positions 0 and 1 get the bottom gap and position 2 gets none.
            if(index == childCount-1) {
                outRect.bottom = 0;
            }
        } else {
            // StaggeredGridLayoutManager, any other layout manager, or none at all ends here.
            throw new IllegalArgumentException("It is not currently supported StaggeredGridLayoutManager");
        }
    }

    /**
     * Draws just past the child's right edge, into the next column's left gap, inset by
     * marginStart at the top and marginEnd at the bottom.
     */
    private void drawVertical(Canvas c, View child, DividerSpec divider) {
        paint.setColor(divider.color);
        final int left = child.getRight();
        final int top = child.getTop() + divider.marginStart;
        final int right = child.getRight() + divider.thickness;
        final int bottom = child.getBottom() - divider.marginEnd;

        c.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Draws just below the child, inset by marginStart on the left and marginEnd on the right.
     */
    private void drawHorizontal(Canvas c, View child, DividerSpec divider) {
        paint.setColor(divider.color);
        final int left = child.getLeft() + divider.marginStart;
        final int top = child.getBottom();
        final int right = child.getRight() - divider.marginEnd;
        final int bottom = child.getBottom() + divider.thickness;

        c.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Covers only attached children, so off-screen items cost nothing.
        for(int i=0; i<parent.getChildCount() ;i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            DividerSpec vertical = provider.getVerticalDivider(position);
            DividerSpec horizontal = provider.getHorizontalDivider(position);
            final RecyclerView.LayoutManager layout = parent.getLayoutManager();
            boolean lastColumn = true;
            if(layout instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layout;
                int spanCount = manager.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                // Example: with spanCount 3, an item at span index 2 with span size 1 gives 3 >=
                // 3, so it is in the last column. For linear lists lastColumn stays true, so no
                // vertical lines are drawn.
                lastColumn = lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
            }
            if(vertical != null && !lastColumn) {
                drawVertical(c, child, vertical);
            }
            // A line is drawn only when the child has a nonzero bottom decoration. This skips the
            // last item or row, whose bottom gap getItemOffsets sets to zero.
            if(horizontal != null && layout != null && layout.getBottomDecorationHeight(child) > 0) {
                drawHorizontal(c, child, horizontal);
            }
        }
    }
}
