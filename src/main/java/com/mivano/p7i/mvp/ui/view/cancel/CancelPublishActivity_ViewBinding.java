/*
 * Binds CancelPublishActivity's six views to its fields in the constructor and clears them in
 * unbind. Unlike the adoption binding it attaches no click listeners; the activity sets its own
 * listeners in initListeners.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class CancelPublishActivity_ViewBinding implements Unbinder {
  private CancelPublishActivity target;

  @UiThread
  public CancelPublishActivity_ViewBinding(CancelPublishActivity target) {
    // When no source view is passed, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelPublishActivity_ViewBinding(CancelPublishActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // one of these ids fails here rather than at first use.
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", TextInputEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    // The loading_view id is bound to the loadLayoutHelperView field.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelPublishActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.tv_question = null;
    target.tv_order_status = null;
    target.loadLayoutHelperView = null;
  }
}
