/*
 * Fills MyTaskFragment's loadLayoutHelperView and btn_refresh fields, and sends clicks on
 * btn_refresh to onViewClicked through a DebouncingOnClickListener, which drops clicks that follow
 * too closely on another. The clicked view is kept in view2131296578 so unbind can detach that
 * listener later. unbind works only once: it throws if the bindings are already cleared, then
 * nulls both fields and the listener.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class MyTaskFragment_ViewBinding implements Unbinder {
  private MyTaskFragment target;

  private View view2131296578;

  @UiThread
  public MyTaskFragment_ViewBinding(final MyTaskFragment target, View source) {
    this.target = target;

    View view;
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    // A single lookup serves both the field and the click binding, which is why the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", FloatingActionButton.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayoutHelperView = null;
    target.btn_refresh = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous listener after unbind.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
