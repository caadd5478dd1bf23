package com.mivano.p7i.mvp.ui.view.message;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;

/**
 * Only btn_read_all is bound here; the binding throws if that id is missing or is not a Button.
 */
public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    target.btn_read_all = Utils.findRequiredViewAsType(source, R.id.btn_read_all, "field 'btn_read_all'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btn_read_all = null;
  }
}
