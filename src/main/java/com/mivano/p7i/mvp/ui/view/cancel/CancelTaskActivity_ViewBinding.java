/*
 * Binds CancelTaskActivity's four view fields by id and clears them again. The one-argument
 * constructor searches from the window's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type, so
 * a layout lacking any of these ids fails as soon as binding runs.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class CancelTaskActivity_ViewBinding implements Unbinder {
  private CancelTaskActivity target;

  @UiThread
  public CancelTaskActivity_ViewBinding(CancelTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelTaskActivity_ViewBinding(CancelTaskActivity target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", TextInputEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. target is set to null before the fields are cleared, so a second
    // call throws IllegalStateException instead of clearing again.
    CancelTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.loading_view = null;
  }
}
