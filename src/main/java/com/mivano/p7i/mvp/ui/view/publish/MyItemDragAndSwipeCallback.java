/*
 * Supplies a drag-and-swipe callback for a draggable adapter module that accepts every move during
 * a drag.
 */
package com.mivano.p7i.mvp.ui.view.publish;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.module.BaseDraggableModule;

public class MyItemDragAndSwipeCallback extends DragAndSwipeCallback {
    public MyItemDragAndSwipeCallback(BaseDraggableModule adapter) {
        super(adapter);
    }

    /**
     * Returns true for any pair of holders, with no check on either one. RecyclerView's
     * ItemTouchHelper therefore treats every drag over another item as a completed move.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }
}
