/*
 * Binds CollectGeoFragment's loading view and refresh button from the given view, and routes
 * refresh clicks through a debouncing listener to onViewClicked. unbind undoes this: it nulls both
 * fields, removes the click listener and drops the button reference. A second call to unbind
 * throws IllegalStateException.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class CollectGeoFragment_ViewBinding implements Unbinder {
    private CollectGeoFragment target;

    /**
     * Kept only so that unbind can detach the click listener from the same button.
     */
    private View refreshButton;

    @UiThread
    public CollectGeoFragment_ViewBinding(final CollectGeoFragment target, View source) {
        this.target = target;

        View view;
        target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
        // This description names both the field and the click method, and it appears in the error
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", FloatingActionButton.class);
        refreshButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectGeoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayoutHelperView = null;
        target.btn_refresh = null;

        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }
}
