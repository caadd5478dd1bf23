/*
 * Butter Knife binding for QuestionDescActivity that looks up the loading view and ReaderView by
 * id, sets them on the activity, and clears them again in unbind.
 */
package com.mivano.p7i.detail.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.detail.DetailResources;

public class QuestionDescActivity_ViewBinding implements Unbinder {
  private QuestionDescActivity target;

  @UiThread
  public QuestionDescActivity_ViewBinding(QuestionDescActivity target) {
    // With no explicit root, the activity window's decor view is used as the source for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDescActivity_ViewBinding(QuestionDescActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // field name appears in that error.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, DetailResources.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.readerView = Utils.findRequiredViewAsType(source, DetailResources.id.readerView, "field 'readerView'", ReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDescActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
    target.readerView = null;
  }
}
