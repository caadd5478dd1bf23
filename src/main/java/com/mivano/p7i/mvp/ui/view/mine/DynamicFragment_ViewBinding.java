/*
 * Butter Knife binding that fills the fragment's recyclerView and loadLayoutHelperView from the
 * inflated view and sets both to null on unbind.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import butterknife.internal.Utils;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a second unbind hits the null check and
        // throws IllegalStateException instead of touching the fragment.
        this.target = null;

        target.recyclerView = null;
        target.loadLayoutHelperView = null;
    }
}
