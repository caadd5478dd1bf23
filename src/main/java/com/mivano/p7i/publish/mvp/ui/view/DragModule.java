package com.mivano.p7i.publish.mvp.ui.view;

import drag.DragCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Uses DragCallback's behaviour for the given adapter, overriding only the target check below.
 */
public class DragModule extends DragCallback {

    public DragModule(BaseDraggableModule adapter) {
        super(adapter);
    }

    // Any target position accepts the dragged item.
    @Override
    public boolean A(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

}
