/*
 * ButterKnife binder for CollectAnswerActivity. The constructor finds the loading view by id in
 * the window's decor view, or in a given root, and stores it in the activity's
 * loadLayoutHelperView field. unbind clears that field again.
 */
package com.mivano.p7i.mvp.ui.view.star;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class CollectAnswerActivity_ViewBinding implements Unbinder {
  private CollectAnswerActivity target;

  @UiThread
  public CollectAnswerActivity_ViewBinding(CollectAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectAnswerActivity_ViewBinding(CollectAnswerActivity target, View source) {
    this.target = target;

    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAnswerActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
  }
}
