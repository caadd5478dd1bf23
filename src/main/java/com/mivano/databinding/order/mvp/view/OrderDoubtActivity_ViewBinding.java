/*
 * Binds OrderDoubtActivity's views. It finds the required text field and confirm button in the
 * given root view, stores the field on the activity, and routes confirm clicks to onViewClicked
 * through a debouncing listener. unbind reverses this exactly once, clearing the field and the
 * button's listener.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.order.R;

public class OrderDoubtActivity_ViewBinding implements Unbinder {
  private OrderDoubtActivity target;

  private View confirmButton;

  @UiThread
  public OrderDoubtActivity_ViewBinding(OrderDoubtActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoubtActivity_ViewBinding(final OrderDoubtActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDoubtActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
