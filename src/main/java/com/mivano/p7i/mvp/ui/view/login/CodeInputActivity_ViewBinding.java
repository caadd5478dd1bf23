/*
 * Binds CodeInputActivity's five view fields to their layout ids inside the activity's decor view
 * and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails at
 * once, naming the field, when the view is missing or of the wrong type. A layout change must
 * therefore keep these ids and view types.
 */
package com.mivano.p7i.mvp.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galenleo.widgets.CodeInputView;
import com.google.android.material.button.MaterialButton;
import com.mivano.databinding.R;

public class CodeInputActivity_ViewBinding implements Unbinder {
  private CodeInputActivity target;

  @UiThread public CodeInputActivity_ViewBinding(CodeInputActivity target) {
    // Looks views up in the window's decor view, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CodeInputActivity_ViewBinding(CodeInputActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", MaterialButton.class);
    target.btn_send_sms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.verification_code_input_view = Utils.findRequiredViewAsType(source, R.id.verification_code_input_view, "field 'verification_code_input_view'", CodeInputView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CodeInputActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btn_login = null;
    target.btn_send_sms = null;
    target.tv_phoneNum = null;
    target.verification_code_input_view = null;
  }
}
