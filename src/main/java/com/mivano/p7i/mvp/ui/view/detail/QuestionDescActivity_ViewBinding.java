/*
 * Wires QuestionDescActivity's loading view and reader view to its fields, and clears them again
 * on unbind.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class QuestionDescActivity_ViewBinding implements Unbinder {
  private QuestionDescActivity target;

  @UiThread
  public QuestionDescActivity_ViewBinding(QuestionDescActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDescActivity_ViewBinding(QuestionDescActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.readerView = Utils.findRequiredViewAsType(source, R.id.readerView, "field 'readerView'", ReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDescActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
    target.readerView = null;
  }
}
