/*
 * Binds a CashActivity's refresh layout, group list, input layout, text field and withdraw button
 * by resource id into its fields. Clicks on the button go to onViewClicked through a debouncing
 * listener. unbind nulls the fields and removes that listener, and it can run only once. The
 * one-argument form searches the window's decor view, so the layout must already be in the window.
 */
package com.mivano.p7i.mvp.ui.view.money;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Held so that unbind can detach the listener after target.btn_cash has been nulled.
   */
  private View btnCashView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    target.et_layout = Utils.findRequiredViewAsType(source, R.id.et_layout, "field 'et_layout'", TextInputLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextInputEditText.class);
    View view;
    // Looked up as a plain View because it feeds both the btn_cash field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btn_cash' and method 'onViewClicked'");
    target.btn_cash = Utils.castView(view, R.id.btn_cash, "field 'btn_cash'", MaterialButton.class);
    btnCashView = view;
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
    // Throws on a second call, because the first call set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.groupListView = null;
    target.et_layout = null;
    target.et = null;
    target.btn_cash = null;

    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
