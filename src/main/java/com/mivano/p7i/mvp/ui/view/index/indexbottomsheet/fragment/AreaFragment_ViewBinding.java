/*
 * Connects AreaFragment's rv_area field to the RecyclerView with id rv_area inside the given view,
 * and clears it again on unbind. findRequiredViewAsType fails if that view is absent or has
 * another type, and a second unbind throws IllegalStateException.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;

public class AreaFragment_ViewBinding implements Unbinder {
    private AreaFragment target;

    @UiThread
    public AreaFragment_ViewBinding(AreaFragment target, View source) {
        this.target = target;

        target.rv_area = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rv_area'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_area = null;
    }
}
