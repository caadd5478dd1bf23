/*
 * Binds ReplyFragment's three view fields from the given root view and sets them back to null on
 * unbind.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  @UiThread
  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.cb_emoJi = Utils.findRequiredViewAsType(source, R.id.cb_emoJi, "field 'cb_emoJi'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call; after that, the
    // fragment's view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_emoJi = null;
    target.editText = null;
    target.btn_send = null;
  }
}
