/*
 * Fills a BottomFragment's four view fields from views found under a given root, and nulls them
 * again in unbind. The target reference doubles as the bound state: it is set when binding and
 * cleared on the first unbind.
 */
package com.mivano.p7i.mvp.ui.view.bottombar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivano.databinding.R;

public class BottomFragment_ViewBinding implements Unbinder {
  private BottomFragment target;

  @UiThread
  public BottomFragment_ViewBinding(BottomFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated type,
    // and the quoted field name appears in that error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.bs_bottomBar = Utils.findRequiredViewAsType(source, R.id.bs_bottomBar, "field 'bs_bottomBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    // The target is cleared before the fields, so the bound state flips first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.slidingUpPanelLayout = null;
    target.bs_bottomBar = null;
    target.recyclerView = null;
  }
}
