/*
 * Butter Knife binding that finds AchievementActivity's pager, toolbar and tab layout in a view
 * tree and clears those fields on unbind.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.mine.MineResources;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, MineResources.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, MineResources.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, MineResources.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // target is cleared just below, so any later unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolBar = null;
    target.tabLayout = null;
  }
}
