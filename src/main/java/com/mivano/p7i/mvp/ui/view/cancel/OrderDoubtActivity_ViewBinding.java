/*
 * Binds OrderDoubtActivity's text field and routes confirm-button clicks to onViewClicked. The
 * button is found with findRequiredView and kept in confirmButtonView so that unbind can detach
 * its listener. Clicks pass through a DebouncingOnClickListener, which ignores repeat clicks
 * arriving in quick succession.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;

public class OrderDoubtActivity_ViewBinding implements Unbinder {
  private OrderDoubtActivity target;

  private View confirmButtonView;

  @UiThread
  public OrderDoubtActivity_ViewBinding(OrderDoubtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoubtActivity_ViewBinding(final OrderDoubtActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is set to null first. Setting the click listener to null
    // removes the view's reference to the listener that holds the activity.
    OrderDoubtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
