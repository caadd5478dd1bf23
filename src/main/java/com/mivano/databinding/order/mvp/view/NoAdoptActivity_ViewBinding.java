/*
 * Binds NoAdoptActivity's four view fields by required id lookups in a root view, which defaults
 * to the window's decor view. The loadLayoutHelperView field is bound to the loading_view id. A
 * missing id or wrong widget type fails at bind time with the field named, and unbind may run only
 * once.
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

public class NoAdoptActivity_ViewBinding implements Unbinder {
  private NoAdoptActivity target;

  @UiThread
  public NoAdoptActivity_ViewBinding(NoAdoptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoAdoptActivity_ViewBinding(NoAdoptActivity target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", TextInputEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", MaterialButton.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before clearing the field, so the nulling below still reaches the
    // activity.
    NoAdoptActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind hit the null check and throw.
    this.target = null;

    target.chipGroup = null;
    target.et_reason = null;
    target.btn_confirm = null;
    target.loadLayoutHelperView = null;
  }
}
