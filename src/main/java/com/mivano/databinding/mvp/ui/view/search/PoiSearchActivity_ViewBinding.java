/*
 * Finds the three views that PoiSearchActivity marks with @BindView inside a root view and assigns
 * them to its fields, failing if a view is missing or has the wrong type. unbind clears those
 * fields and works once only, because a second call finds target null and throws. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.mivano.databinding.mvp.ui.view.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.widget.myextend.ClearEditText;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.et_search = null;
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297524, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, 2131297525, "field 'recyclerView2'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, 2131296947, "field 'et_search'", ClearEditText.class);
  }
}
