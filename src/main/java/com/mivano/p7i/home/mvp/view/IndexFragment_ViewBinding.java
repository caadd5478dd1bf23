/*
 * Binds IndexFragment's view fields to views looked up by id under a root view, and sends clicks
 * from four buttons to the fragment's onViewClicked. The constructor resolves each required view
 * and casts it to the field's type, so a missing id or a wrong type fails at binding time, and the
 * description string names the field or method in that failure. The four click views are kept in
 * private fields so that unbind can detach their listeners. unbind reverses every assignment and
 * can run only once per binding.
 */
package com.mivano.p7i.home.mvp.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivano.p7i.home.CameraFocusView;
import com.mivano.p7i.home.R;
import com.mivano.p7i.home.indexbottomsheet.view.IndexBottomSheetView;
import com.mivano.p7i.home.utils.MapNewsListView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose.
   */
  private View viewBtnRefresh;

  private View viewBtnLastNews;

  private View viewBtnNextNews;

  private View viewBtnQuitMapNewsMode;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.top_sheet_container = Utils.findRequiredViewAsType(source, R.id.top_sheet_container, "field 'top_sheet_container'", LinearLayout.class);
    target.top_sheet = Utils.findRequiredViewAsType(source, R.id.top_sheet, "field 'top_sheet'", SlidingUpPanelLayout.class);
    target.ck_tilt = Utils.findRequiredViewAsType(source, R.id.ck_tilt, "field 'ck_tilt'", CheckBox.class);
    // Reused for each click target so that the found view can be both cast into a field and given
    // a listener.
    View view;
    // The description mentions both the field and the handler because this one view is stored on
    // the target and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", FloatingActionButton.class);
    viewBtnRefresh = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so
    // onViewClicked is not run again for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.btn_back_loc = Utils.findRequiredViewAsType(source, R.id.btn_back_loc, "field 'btn_back_loc'", ImageButton.class);
    target.indexBottomsheetView = Utils.findRequiredViewAsType(source, R.id.index_bottom_sheet_view, "field 'indexBottomsheetView'", IndexBottomSheetView.class);
    target.mapNewsListView = Utils.findRequiredViewAsType(source, R.id.map_news_list_view, "field 'mapNewsListView'", MapNewsListView.class);
    target.mapNewsLoading = Utils.findRequiredViewAsType(source, R.id.mapNewsLoading, "field 'mapNewsLoading'", LottieAnimationView.class);
    target.cameraFocusView = Utils.findRequiredViewAsType(source, R.id.cameraFocusView, "field 'cameraFocusView'", CameraFocusView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.map_news_controller = Utils.findRequiredView(source, R.id.map_news_controller, "field 'map_news_controller'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.iv_red_bag = Utils.findRequiredViewAsType(source, R.id.iv_red_bag, "field 'iv_red_bag'", ImageView.class);
    // This button gets only a click handler and no field on the target, so the view is reachable
    // afterwards only through viewBtnLastNews.
    view = Utils.findRequiredView(source, R.id.btn_last_news, "method 'onViewClicked'");
    viewBtnLastNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_news, "method 'onViewClicked'");
    viewBtnNextNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_map_news_mode, "method 'onViewClicked'");
    viewBtnQuitMapNewsMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_sheet_container = null;
    target.top_sheet = null;
    target.ck_tilt = null;
    target.btn_refresh = null;
    target.btn_back_loc = null;
    target.indexBottomsheetView = null;
    target.mapNewsListView = null;
    target.mapNewsLoading = null;
    target.cameraFocusView = null;
    target.map_news_controller = null;
    target.mapView = null;
    target.iv_red_bag = null;

    // Removing listeners drops the anonymous classes that capture the fragment, so the views no
    // longer keep it reachable after unbind.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnLastNews.setOnClickListener(null);
    viewBtnLastNews = null;
    viewBtnNextNews.setOnClickListener(null);
    viewBtnNextNews = null;
    viewBtnQuitMapNewsMode.setOnClickListener(null);
    viewBtnQuitMapNewsMode = null;
  }
}
