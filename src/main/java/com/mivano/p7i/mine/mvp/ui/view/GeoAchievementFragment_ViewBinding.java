/*
 * Connects the fragment's area button and tab layout to views found in the given root, and sends
 * button clicks through a debouncing listener to the fragment's onClick. unbind undoes this once
 * by clearing the target's fields and the button listener, and a second call throws.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.mine.R;

public class GeoAchievementFragment_ViewBinding implements Unbinder {
  private GeoAchievementFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View clickableView;

  @UiThread
  public GeoAchievementFragment_ViewBinding(final GeoAchievementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.btn_area_sort, "field 'btn_area_sort' and method 'onClick'");
    target.btn_area_sort = Utils.castView(view, R.id.btn_area_sort, "field 'btn_area_sort'", MaterialButton.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoAchievementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails the check
    // above.
    this.target = null;

    target.btn_area_sort = null;
    target.tabLayout = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
