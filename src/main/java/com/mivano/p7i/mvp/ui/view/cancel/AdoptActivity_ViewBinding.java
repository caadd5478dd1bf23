/*
 * Binds AdoptActivity's views: the constructor looks up btn_confirm and tv_question in the source
 * view, stores them in the activity's fields and routes confirm clicks to onViewClicked. unbind
 * clears those fields and the click listener, and a second unbind throws.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.R;

public class AdoptActivity_ViewBinding implements Unbinder {
  private AdoptActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity reference is cleared.
   */
  private View buttonView;

  @UiThread
  public AdoptActivity_ViewBinding(AdoptActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptActivity_ViewBinding(final AdoptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    buttonView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.tv_question = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
