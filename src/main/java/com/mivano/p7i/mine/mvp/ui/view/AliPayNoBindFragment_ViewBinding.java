/*
 * Butter Knife binding for AliPayNoBindFragment. It finds the two input fields in the fragment's
 * view and sends clicks on the bind button to onClick through a debouncing listener. On unbind it
 * clears the fields and removes that listener.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.mine.MineResources;

public class AliPayNoBindFragment_ViewBinding implements Unbinder {
  private AliPayNoBindFragment target;

  /**
   * Kept so unbind can detach the click listener from the bind button.
   */
  private View btnBindView;

  /**
   * There is no one-argument constructor here, so the caller must pass the root view to search.
   */
  @UiThread
  public AliPayNoBindFragment_ViewBinding(final AliPayNoBindFragment target, View source) {
    this.target = target;

    View view;
    target.et_alipay_account = Utils.findRequiredViewAsType(source, MineResources.id.et_alipay_account, "field 'et_alipay_account'", TextInputEditText.class);
    target.et_alipay_name = Utils.findRequiredViewAsType(source, MineResources.id.et_alipay_name, "field 'et_alipay_name'", TextInputEditText.class);
    view = Utils.findRequiredView(source, MineResources.id.btn_bind, "method 'onClick'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayNoBindFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_alipay_account = null;
    target.et_alipay_name = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
