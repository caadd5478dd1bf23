/*
 * Binds five fields of a MoneyActivity to views found by id in its layout and clears them again in
 * unbind. The one-argument constructor searches from the window's decor view, so it has to run
 * after the content view is set. unbind may be called only once.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.mine.MineResources;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Uses the whole window as the search root, which contains the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and names the field in the
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, MineResources.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, MineResources.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.groupListView = Utils.findRequiredViewAsType(source, MineResources.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    target.payGroup = Utils.findRequiredViewAsType(source, MineResources.id.payGroup, "field 'payGroup'", MaterialButtonToggleGroup.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, MineResources.id.tv_agreement, "field 'tv_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.groupListView = null;
    target.payGroup = null;
    target.tv_agreement = null;
  }
}
