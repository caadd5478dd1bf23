/*
 * Wires OrderDetailActivity's fields to views in its layout and routes four buttons to one
 * handler. The constructor looks up each view by id and casts it to the field's type. It gives
 * btn_continue, btn_stop, btn_cancel_publish and btn_go2Question debouncing click listeners, and
 * each of them calls target.onViewClicked with the tapped view. The binder also keeps those four
 * views so that unbind can detach their listeners after nulling every field on the activity.
 * unbind can run only once.
 */
package com.mivano.p7i.mvp.ui.view.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import de.hdodenhof.circleimageview.CircleImageView;
import butterknife.internal.DebouncingOnClickListener;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed in the constructor.
   */
  private View btnContinueView;
  private View btnStopView;
  private View btnCancelPublishView;
  private View btnGo2QuestionView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each button. The view is first found as a plain View so the listener can be
    // attached, then cast into the typed field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string only names the field in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.wait_loading = Utils.findRequiredViewAsType(source, R.id.wait_loading, "field 'wait_loading'", LottieAnimationView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", LottieAnimationView.class);
    target.luffy_running = Utils.findRequiredViewAsType(source, R.id.luffy_running, "field 'luffy_running'", LottieAnimationView.class);
    target.iv_overtime = Utils.findRequiredViewAsType(source, R.id.iv_overtime, "field 'iv_overtime'", ImageView.class);
    target.user_info_container = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'user_info_container'", MaterialCardView.class);
    target.wait_container = Utils.findRequiredViewAsType(source, R.id.wait_container, "field 'wait_container'", MaterialCardView.class);
    target.cancel_publish_container = Utils.findRequiredViewAsType(source, R.id.cancel_publish_container, "field 'cancel_publish_container'", MaterialCardView.class);
    target.reOrder_container = Utils.findRequiredViewAsType(source, R.id.reOrder_container, "field 'reOrder_container'", MaterialCardView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    // The message names both the field and onViewClicked because the same view backs both.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onViewClicked'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", MaterialButton.class);
    btnContinueView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once. The handler tells the four buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onViewClicked'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", MaterialButton.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_publish, "field 'btn_cancel_publish' and method 'onViewClicked'");
    target.btn_cancel_publish = Utils.castView(view, R.id.btn_cancel_publish, "field 'btn_cancel_publish'", MaterialButton.class);
    btnCancelPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go2Question, "field 'btn_go2Question' and method 'onViewClicked'");
    target.btn_go2Question = Utils.castView(view, R.id.btn_go2Question, "field 'btn_go2Question'", MaterialButton.class);
    btnGo2QuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups have no listeners, so the binder keeps no extra view reference for
    // them.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.order_container = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'order_container'", MaterialCardView.class);
    target.question_ot_container = Utils.findRequiredViewAsType(source, R.id.question_ot_container, "field 'question_ot_container'", MaterialCardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.questionGroupListView = Utils.findRequiredViewAsType(source, R.id.questionGroupListView, "field 'questionGroupListView'", QMUIGroupListView.class);
    target.orderGroupListView = Utils.findRequiredViewAsType(source, R.id.orderGroupListView, "field 'orderGroupListView'", QMUIGroupListView.class);
    target.bottom_sheet_behavior = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_behavior, "field 'bottom_sheet_behavior'", LinearLayout.class);
    target.btn_container = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind: the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder lets go of the activity even though the local copy is still
    // used below.
    this.target = null;

    // Once these fields are nulled, the activity no longer holds its views, and any read after
    // unbind sees null.
    target.avatar = null;
    target.wait_loading = null;
    target.complete = null;
    target.luffy_running = null;
    target.iv_overtime = null;
    target.user_info_container = null;
    target.wait_container = null;
    target.cancel_publish_container = null;
    target.reOrder_container = null;
    target.tv_nickname = null;
    target.order_status = null;
    target.btn_continue = null;
    target.btn_stop = null;
    target.btn_cancel_publish = null;
    target.btn_go2Question = null;
    target.loadLayoutHelperView = null;
    target.order_container = null;
    target.question_ot_container = null;
    target.mapView = null;
    target.questionGroupListView = null;
    target.orderGroupListView = null;
    target.bottom_sheet_behavior = null;
    target.btn_container = null;

    // Detaching the listeners stops the views from referencing the anonymous listeners, which
    // capture the activity.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnCancelPublishView.setOnClickListener(null);
    btnCancelPublishView = null;
    btnGo2QuestionView.setOnClickListener(null);
    btnGo2QuestionView = null;
  }
}
