/*
 * Fills CurrentDataFragment's recyclerView and loadLayoutHelperView fields from the inflated view,
 * and clears them again on unbind. findRequiredViewAsType fails at bind time if either id is
 * missing or has the wrong view type. unbind may run only once: a second call finds target already
 * null and throws.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class CurrentDataFragment_ViewBinding implements Unbinder {
  private CurrentDataFragment target;

  @UiThread
  public CurrentDataFragment_ViewBinding(CurrentDataFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind throws instead of touching the
    // fragment again.
    this.target = null;

    target.recyclerView = null;
    target.loadLayoutHelperView = null;
  }
}
