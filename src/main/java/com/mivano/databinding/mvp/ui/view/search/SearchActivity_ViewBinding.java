/*
 * Binds SearchActivity's only @BindView field, the search box, from a root view, failing if the
 * view is missing or is not a ClearEditText. unbind nulls the field and throws if called a second
 * time. Without a given root, the window's decor view is used.
 */
package com.mivano.databinding.mvp.ui.view.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.widget.myextend.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, 2131296947, "field 'et_search'", ClearEditText.class);
  }
}
