/*
 * Wires AdoptActivity's views from its layout: btn_confirm gets a click listener that forwards to
 * onViewClicked, and tv_question is looked up and cast. unbind reverses this, clearing both fields
 * and the listener so the binding no longer refers to the activity's views.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mivano.databinding.order.R;

public class AdoptActivity_ViewBinding implements Unbinder {
  private AdoptActivity target;

  /**
   * Holds the confirm button separately so unbind can still detach its listener after
   * target.btn_confirm has been cleared.
   */
  private View btnConfirmView;

  @UiThread
  public AdoptActivity_ViewBinding(AdoptActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptActivity_ViewBinding(final AdoptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question = null;
    target.btn_confirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
