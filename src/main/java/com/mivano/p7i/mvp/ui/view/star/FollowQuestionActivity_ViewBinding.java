/*
 * Binds FollowQuestionActivity's loadLayoutHelperView field and later releases it, looking the
 * view up by id in the activity's decor view or in a given root view.
 */
package com.mivano.p7i.mvp.ui.view.star;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.databinding.R;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;

public class FollowQuestionActivity_ViewBinding implements Unbinder {
  private FollowQuestionActivity target;

  @UiThread
  public FollowQuestionActivity_ViewBinding(FollowQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowQuestionActivity_ViewBinding(FollowQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the view is missing
    // or has a different type.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.load_layout_helper, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowQuestionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
  }
}
