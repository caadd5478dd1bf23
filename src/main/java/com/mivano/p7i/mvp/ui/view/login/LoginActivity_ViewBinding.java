/*
 * Binds LoginActivity's view fields for ButterKnife. The constructor looks up five required views
 * by id under the source view and assigns them to the activity's fields. unbind nulls those fields
 * and drops the target, so one binding can be unbound only once.
 */
package com.mivano.p7i.mvp.ui.view.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.databinding.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here; the quoted field name is used in that
    // error message.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", MaterialButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextInputEditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agreeCb, "field 'agreeCb'", MaterialCheckBox.class);
    target.notchView = Utils.findRequiredViewAsType(source, R.id.notchView, "field 'notchView'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.et_phone = null;
    target.tip = null;
    target.agreeCb = null;
    target.notchView = null;
  }
}
