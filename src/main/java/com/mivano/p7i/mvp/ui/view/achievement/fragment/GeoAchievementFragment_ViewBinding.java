/*
 * Binds the area sort button and the indicator into the fragment's fields and routes button clicks
 * to its onClick, then undoes all of this in unbind. The button reference is kept so unbind can
 * remove the listener.
 */
package com.mivano.p7i.mvp.ui.view.achievement.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GeoAchievementFragment_ViewBinding implements Unbinder {
  private GeoAchievementFragment target;

  private View buttonView;

  @UiThread
  public GeoAchievementFragment_ViewBinding(final GeoAchievementFragment target, final View source) {

    this.target = target;

    View view;
    // findRequiredView fails if btn_area_sort is absent, and castView then checks that the view is
    // a MaterialButton.
    view = Utils.findRequiredView(source, R.id.btn_area_sort, "field 'btn_area_sort' and method 'onClick'");
    target.btn_area_sort = Utils.castView(view, R.id.btn_area_sort, "field 'btn_area_sort'",
        MaterialButton.class);

    buttonView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // double tap reaches onClick only once.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {

        target.onClick(v);

      }
    });

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);

  }


  @Override
  @CallSuper
  public void unbind() {

    final GeoAchievementFragment target = this.target;

    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");

    }

    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.btn_area_sort = null;
    target.indicator = null;

    // Removing the listener stops the button from calling back into a fragment whose bound fields
    // are now null.
    buttonView.setOnClickListener(null);
    buttonView = null;

  }
}
