/*
 * Draws grid lines over the items in onDrawOver with a stroke paint. Each child gets a horizontal
 * line along its decorated bottom unless it is in the last row, and a vertical line along its
 * decorated end edge unless it is in the last column. Rows and columns come from the adapter
 * position and spanCount. No offsets are reserved, so the lines sit on the item edges.
 */
package com.mivano.p7i.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private final Paint paint = new Paint();
    private final int spanCount;

    public GridDividerDecoration(@Px int lineWidth, @ColorInt int lineColor, int spanCount) {
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        this.spanCount = spanCount;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawGridHorizontal(c, parent);
        drawGridVertical(c, parent);
    }

    // 绘制水平方向网格线
    private void drawGridHorizontal(Canvas canvas, RecyclerView parent) {
        // The total comes from the adapter, so the last row is judged against all items, not just
        // attached ones.
        int count = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        int lastCount = getLastRowCount(count);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isInLastRow(parent, child, count, lastCount)) continue;
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // 在item最底部下方绘制水平方向网格线，
            int bottom = bounds.bottom;
            canvas.drawLine(bounds.left, bottom, bounds.right, bottom, paint);
        }
    }

    // 绘制垂直方向网格线
    private void drawGridVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        final int layoutDirection = ViewCompat.getLayoutDirection(parent);
        boolean isRtl = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if(isLastColumn(parent, child)) continue;

            parent.getDecoratedBoundsWithMargins(child, bounds);

            // In right-to-left layouts the end edge is the left side of the bounds.
            int right = (isRtl)  ?  bounds.left: bounds.right;
            canvas.drawLine(right, bounds.top, right, bounds.bottom, paint);
        }
    }

    // 获取最后一行的数量，等于列数说明也在最后一行
    private int getLastRowCount(int count) {
        // Example: 10 items in 3 columns give a last row of 1. With 9 items the remainder is 0, so
        // the full 3 are returned.
        int columns = this.spanCount;
        int lastCount = count % columns;
        return lastCount != 0 ? lastCount : columns;
    }

    // 是否位于最后一列，是的话不绘制
    private boolean isLastColumn(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int columns = this.spanCount;
        // With 3 columns, positions 2, 5 and 8 count as the last column.
        return (position % columns) == (columns - 1);
    }

    // 是否位于最后一行，是的话不绘制
    private boolean isInLastRow(RecyclerView parent, View child, int count, int lastCount) {
        int position = parent.getChildAdapterPosition(child);
        // With 10 items and lastCount 1, only position 9 is in the last row.
        return position >= count - lastCount;
    }
}
