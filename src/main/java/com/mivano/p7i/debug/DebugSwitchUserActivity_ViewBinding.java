/*
 * ButterKnife binding for DebugSwitchUserActivity. It looks up the id field and both buttons in
 * the given root view and routes clicks on both buttons to the activity's onClick. unbind undoes
 * all of this exactly once.
 */
package com.mivano.p7i.debug;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class DebugSwitchUserActivity_ViewBinding implements Unbinder {
  private DebugSwitchUserActivity target;

  private View viewSwitchUser;

  private View viewCopy;

  /**
   * Uses the activity's decor view as the root for every view lookup.
   */
  @UiThread
  public DebugSwitchUserActivity_ViewBinding(DebugSwitchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are required: a missing view fails with a message built from the given
   * description. Debouncing listeners drop clicks that arrive too soon after a previous one.
   */
  @UiThread
  public DebugSwitchUserActivity_ViewBinding(final DebugSwitchUserActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.button_switch_user, "method 'onClick'");
    viewSwitchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugSwitchUserActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_id = null;

    // Removing the listeners and dropping the view references lets these views stop referring back
    // to the activity.
    viewSwitchUser.setOnClickListener(null);
    viewSwitchUser = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
