/*
 * Keeps the superclass divider decoration for most rows but gives no divider offsets to rows of
 * one adapter view type.
 */
package com.mivano.p7i.widget.myextend;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.choices.divider.DividerItemDecoration;

public class MyDividerItemDecoration extends DividerItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int viewType = parent.getAdapter().getItemViewType(position);
        // 该类型的条目不加分割线
        if (viewType== 268436821){
            return;
        }
        // Only other view types reach this point, and the superclass sets their divider spacing.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
