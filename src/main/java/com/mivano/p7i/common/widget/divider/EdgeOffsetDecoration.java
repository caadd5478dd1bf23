/*
 * orientation picks which sides change: top and bottom for VERTICAL, left and right for
 * HORIZONTAL. reverse swaps those sides for reversed layouts. Only positions 0 and count-1 are
 * touched; middle items keep zero offsets.
 */
package com.mivano.p7i.common.widget.divider;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为RecyclerView第一个和最后一个item添加前后边距。
 * 作用和{@link RecyclerView#setPadding(int, int, int, int)}有点相似。
 * 主要是可以通过{@link #EdgeOffsetDecoration(int, int, int, boolean)} 中的
 * 第三个参数{@code orientation}，需要修改的值。
 * 如当orientation被设置为{@link LinearLayout#VERTICAL}时，
 * top，bottom被修改，反之，left, right被修改
 */
public class EdgeOffsetDecoration extends RecyclerView.ItemDecoration {

    /**
     * Applied to position 0, while endOffset goes to the last position; both are in pixels.
     */
    private int startOffset;

    private int endOffset = startOffset;

    private int orientation = LinearLayout.VERTICAL;

    private boolean reverse = false;


    public EdgeOffsetDecoration(int startOffset, int endOffset, int orientation, boolean reverse) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.orientation = orientation;
        this.reverse = reverse;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Items without an adapter position, such as removed items, get no offset.
        final int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        final int count = manager.getItemCount();
        // An empty list gets nothing. In a single-item list, position 0 is also the last, and the
        // first-item branch wins, so only startOffset is applied.
        if(position != RecyclerView.NO_POSITION && count != 0){
            // 只有当第一个或最后一个时，调整。其他的都不需要调整
            if(position <= 0 || position >= (count-1)) {
                // 如果是水平
                if(orientation == LinearLayout.HORIZONTAL) {
                    // 如果是第一个
                    if(position == 0) {
                        // Without reverse, the first item's start space goes on its left; with
                        // reverse, on its right.
                        if(!reverse) {
                            outRect.left = startOffset;
                        } else {
                            outRect.right = startOffset;
                        }
                    } else if(position == count - 1 ) {
                        if(!reverse) {
                            outRect.right = endOffset;
                        } else {
                            outRect.left = endOffset;
                        }
                    }
                } else {
                    // 如果是第一个
                    if(position == 0) {
                        if (!reverse) {
                            outRect.top = startOffset;
                        } else {
                            outRect.bottom = startOffset;
                        }
                    } else if(position == count - 1) {
                        if(!reverse) {
                            outRect.bottom = endOffset;
                        } else {
                            outRect.top = endOffset;
                        }
                    }
                }
            }
        }
    }
}
