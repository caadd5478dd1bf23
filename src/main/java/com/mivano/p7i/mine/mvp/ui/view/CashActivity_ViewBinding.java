/*
 * Connects CashActivity's views to its fields and its cash button to onViewClicked, then undoes
 * both on unbind. The constructor looks up each view by id under the given root and fails if any
 * is missing or of the wrong type. It keeps the button so that unbind can detach its listener.
 * unbind nulls every bound field and may run only once.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.mine.MineResources;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View btnCashView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, MineResources.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.groupListView = Utils.findRequiredViewAsType(source, MineResources.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    target.et_layout = Utils.findRequiredViewAsType(source, MineResources.id.et_layout, "field 'et_layout'", TextInputLayout.class);
    target.et = Utils.findRequiredViewAsType(source, MineResources.id.et, "field 'et'", TextInputEditText.class);
    view = Utils.findRequiredView(source, MineResources.id.btn_cash, "field 'btn_cash' and method 'onViewClicked'");
    target.btn_cash = Utils.findRequiredViewAsType(view, MineResources.id.btn_cash, "field 'btn_cash'", MaterialButton.class);
    btnCashView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.groupListView = null;
    target.et_layout = null;
    target.et = null;
    target.btn_cash = null;

    // Detaching the listener drops its reference to the activity.
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
