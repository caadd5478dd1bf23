/*
 * Binds four views from a ReportActivity layout into the activity's fields, and unbind sets those
 * fields back to null. Each view is looked up by id under a source view, and ButterKnife throws if
 * the view is missing or has the wrong type. unbind works only once, because a second call throws.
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

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", TextInputEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared, so a repeat call fails the check
    // above instead of clearing twice.
    this.target = null;

    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.loading_view = null;
  }
}
