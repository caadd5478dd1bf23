package com.mivano.p7i.plate.mvp.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.a0_2;
import androidx.annotation.i_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.g_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.plate.R;

public class PlateActivity_ViewBinding implements Unbinder {
  private PlateActivity target;

  @a0_2
  public PlateActivity_ViewBinding(PlateActivity target) {
    // With no view given, the bindings are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @a0_2
  public PlateActivity_ViewBinding(PlateActivity target, View source) {
    this.target = target;

    target.toolbar = g_2.f(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.bg = g_2.f(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tabLayout = g_2.f(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.btn_question = g_2.f(source, R.id.btn_question, "field 'btn_question'", ExtendedFloatingActionButton.class);
    target.viewPager = g_2.f(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    PlateActivity target = this.target;
    // unbind may run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbinding.
    target.toolbar = null;
    target.bg = null;
    target.tabLayout = null;
    target.btn_question = null;
    target.viewPager = null;
  }
}
