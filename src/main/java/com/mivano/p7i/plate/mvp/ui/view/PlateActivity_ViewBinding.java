/*
 * Looks up PlateActivity's five bound views by id, assigns them to its fields, and clears them
 * again on unbind. findRequiredViewAsType names the field in its error when a view is missing or
 * has another type.
 */
package com.mivano.p7i.plate.mvp.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.plate.R;

public class PlateActivity_ViewBinding implements Unbinder {
  private PlateActivity target;

  @UiThread
  public PlateActivity_ViewBinding(PlateActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlateActivity_ViewBinding(PlateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.btn_question = Utils.findRequiredViewAsType(source, R.id.btn_question, "field 'btn_question'", ExtendedFloatingActionButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice; afterwards all five
    // view fields on the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bg = null;
    target.tabLayout = null;
    target.btn_question = null;
    target.viewPager = null;
  }
}
