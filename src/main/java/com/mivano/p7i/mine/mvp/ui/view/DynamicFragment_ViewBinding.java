/*
 * Binds DynamicFragment's list and load-state views from a given root view, failing if either id
 * is missing or has the wrong type; unbind clears both fields again.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.mine.MineResources;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, MineResources.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, MineResources.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // Unbinding twice throws, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadLayoutHelperView = null;
  }
}
