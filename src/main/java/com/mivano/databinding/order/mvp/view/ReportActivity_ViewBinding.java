/*
 * Binds ReportActivity's four views: the reason chip group, the reason text field, the confirm
 * button and the loading view. Each is found as a required view in the given root and stored on
 * the activity. unbind clears those fields once and refuses a second call.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.order.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no root given, lookups run against the activity window's decor view, so the layout must
    // already be set. If it is not, the required-view lookups fail.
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
    // The target reference serves as the bound flag. It is nulled before the fields are cleared,
    // so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.loading_view = null;
  }
}
