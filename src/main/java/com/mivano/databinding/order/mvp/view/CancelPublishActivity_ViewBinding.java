/*
 * Finds the six views CancelPublishActivity needs in its layout and assigns each one to its field,
 * cast to the expected type. unbind later nulls all six fields so the binding no longer refers to
 * them.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.databinding.order.R;

public class CancelPublishActivity_ViewBinding implements Unbinder {
  private CancelPublishActivity target;

  @UiThread
  public CancelPublishActivity_ViewBinding(CancelPublishActivity target) {
    // The decor view covers the whole window, so the lookup sees every view from the activity's
    // content layout, which must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelPublishActivity_ViewBinding(CancelPublishActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails during binding instead
    // of leaving a null field.
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", TextInputEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelPublishActivity target = this.target;
    // Guards against a double unbind; target is nulled on the first call, so this check fails on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.tv_question = null;
    target.tv_order_status = null;
    target.loadLayoutHelperView = null;
  }
}
