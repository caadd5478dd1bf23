package com.mivano.p7i.publish.mvp.ui.view;

import app.drag.ItemDragCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Uses ItemDragCallback's behaviour for the given adapter, overriding only the target check below.
 */
public class DragModule extends ItemDragCallback {

    public DragModule(BaseDraggableModule adapter) {
        super(adapter);
    }

    // Any target position accepts the dragged item.
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

}
