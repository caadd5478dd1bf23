/*
 * Connects an IndexFragment to the views of its layout. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and assigns it to the fragment.
 * Clicks on the open-car, refresh and close-car buttons go to the fragment's one onViewClicked
 * handler through debouncing listeners. unbind reverses this by nulling the fragment's view fields
 * and detaching those three listeners. It can run only once per instance, because it clears the
 * target before anything else.
 */
package com.mivano.p7i.mvp.ui.view.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kongqw.rockerlibrary.view.RockerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.view.IndexBottomSheetView;
import com.mivano.p7i.navigation.NavigationView;

import github.hellocsl.cursorwheellayout.widget.SimpleTextCursorWheelLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set in the constructor and cleared by unbind, which uses
   * null here to detect a second call.
   */
  private IndexFragment target;

  /**
   * The three View fields keep the clickable buttons so unbind can still remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View openCarView;

  private View refreshView;

  private View closeCarView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // description names the field in that error message.
    target.mTestCircleMenuLeft = Utils.findRequiredViewAsType(source, R.id.test_circle_menu_left, "field 'mTestCircleMenuLeft'", SimpleTextCursorWheelLayout.class);
    target.wheel_container = Utils.findRequiredViewAsType(source, R.id.wheel_container, "field 'wheel_container'", FrameLayout.class);
    target.rockerView = Utils.findRequiredViewAsType(source, R.id.rockerView, "field 'rockerView'", RockerView.class);
    target.top_sheet_container = Utils.findRequiredViewAsType(source, R.id.top_sheet_container, "field 'top_sheet_container'", LinearLayout.class);
    target.top_sheet = Utils.findRequiredViewAsType(source, R.id.top_sheet, "field 'top_sheet'", SlidingUpPanelLayout.class);
    target.btn_list = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btn_list'", ImageButton.class);
    // Found as a plain view first so the same instance can be cast into the field and also be
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_open_car, "field 'btn_open_car' and method 'onViewClicked'");
    target.btn_open_car = Utils.castView(view, R.id.btn_open_car, "field 'btn_open_car'", ImageButton.class);
    openCarView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled.
    // All three buttons share onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btn_navigation_open = Utils.findRequiredViewAsType(source, R.id.btn_navi_open, "field 'btn_navigation_open'", LinearLayout.class);
    target.ck_tilt = Utils.findRequiredViewAsType(source, R.id.ck_tilt, "field 'ck_tilt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", FloatingActionButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btn_back_loc = Utils.findRequiredViewAsType(source, R.id.btn_back_loc, "field 'btn_back_loc'", ImageButton.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'navigationView'", NavigationView.class);
    target.indexBottomsheetView = Utils.findRequiredViewAsType(source, R.id.index_bottom_sheet_view, "field 'indexBottomsheetView'", IndexBottomSheetView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The close-car button has no field in the fragment, so the view is kept here only for unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_close_car, "method 'onViewClicked'");
    closeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind call fails at once instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTestCircleMenuLeft = null;
    target.wheel_container = null;
    target.rockerView = null;
    target.top_sheet_container = null;
    target.top_sheet = null;
    target.btn_list = null;
    target.btn_open_car = null;
    target.btn_navigation_open = null;
    target.ck_tilt = null;
    target.btn_refresh = null;
    target.btn_back_loc = null;
    target.navigationView = null;
    target.indexBottomsheetView = null;
    target.mapView = null;

    // Removing the listeners drops the buttons' references to the fragment, which the anonymous
    // listener classes captured.
    openCarView.setOnClickListener(null);
    openCarView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    closeCarView.setOnClickListener(null);
    closeCarView = null;
  }
}
