/*
 * Binds TaskActivity's loading helper view and status checkbox. Each is found as a required view
 * in the given root and stored on the activity. unbind clears both fields and can run only once.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.order.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", MaterialCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
    target.check = null;
  }
}
