/*
 * Binds the views of a PublishAnswerActivity layout to that activity's fields and sends clicks
 * from thirteen views to its one onClick method. The constructor looks up each view under a root
 * view by a ResourceIds id and writes it into the matching activity field. It keeps a private
 * reference to each clickable view, because unbind must remove those listeners as well as null the
 * activity's fields. Unlike the modify screen, this binding also fills groupListView and gives
 * btn_money a click listener. The binding lives from construction until a single call to unbind.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.publish.ResourceIds;

/**
 * Implements Unbinder, so the activity can release every bound view with one call to unbind.
 */
public class PublishAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private PublishAnswerActivity activity;
  /**
   * Each of these fields keeps one clickable view only so that unbind can clear its listener; one
   * View field exists for each listener attached below.
   */
  private View settingView;
  private View emojiView;
  private View publishView;
  private View moneyView;
  private View editPcView;
  private View atView;
  private View collapseKbView;
  private View saveDraftView;
  private View insertImageView;
  private View insertVideoView;
  private View insertMoreView;
  private View poiView;
  private View returnMainMenuView;

  @UiThread
  public PublishAnswerActivity_ViewBinding(PublishAnswerActivity activity) {
    // Takes the window's decor view as the lookup root, so it must be called after the activity's
    // content view exists; otherwise the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PublishAnswerActivity_ViewBinding(final PublishAnswerActivity target, View source) {
    this.activity = target;

    // Holds each clickable view between the untyped lookup, the typed cast into the activity field
    // and its storage here for unbind.
    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted description
    // appears in that exception message.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, ResourceIds.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    // groupListView is a plain field binding with no listener, so only the activity's field is
    // cleared for it.
    target.groupListView = Utils.findRequiredViewAsType(source, ResourceIds.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, ResourceIds.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    settingView = view;
    // Every clickable view forwards to the same onClick, so that method decides what to do from
    // the clicked view; the debouncing base class drops extra clicks that come before the main
    // thread has finished the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_emoJi, "field 'btn_emoJi' and method 'onClick'");
    target.btn_emoJi = Utils.castView(view, ResourceIds.id.btn_emoJi, "field 'btn_emoJi'", EasyTextView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_publish, "field 'btn_publish' and method 'onClick'");
    target.btn_publish = Utils.castView(view, ResourceIds.id.btn_publish, "field 'btn_publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.main_menu_container = Utils.findRequiredViewAsType(source, ResourceIds.id.main_menu_container, "field 'main_menu_container'", LinearLayout.class);
    // Here btn_money is both stored and clickable, so moneyView keeps it for unbind.
    view = Utils.findRequiredView(source, ResourceIds.id.btn_money, "field 'btn_money' and method 'onClick'");
    target.btn_money = Utils.castView(view, ResourceIds.id.btn_money, "field 'btn_money'", EasyTextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_edit_pc, "field 'btn_edit_pc' and method 'onClick'");
    target.btn_edit_pc = Utils.castView(view, ResourceIds.id.btn_edit_pc, "field 'btn_edit_pc'", EasyTextView.class);
    editPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_at, "field 'btn_at' and method 'onClick'");
    target.btn_at = Utils.castView(view, ResourceIds.id.btn_at, "field 'btn_at'", EasyTextView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_collapse_kb, "field 'btn_collapse_kb' and method 'onClick'");
    target.btn_collapse_kb = Utils.castView(view, ResourceIds.id.btn_collapse_kb, "field 'btn_collapse_kb'", EasyTextView.class);
    collapseKbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.curr_pos = Utils.findRequiredViewAsType(source, ResourceIds.id.curr_pos, "field 'curr_pos'", EasyTextView.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_save_draft, "field 'btn_save_draft' and method 'onClick'");
    target.btn_save_draft = Utils.castView(view, ResourceIds.id.btn_save_draft, "field 'btn_save_draft'", Button.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, ResourceIds.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // EditorView has no import, so it resolves to a class in this package.
    target.editorView = Utils.findRequiredViewAsType(source, ResourceIds.id.editorView, "field 'editorView'", EditorView.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_image, "field 'btn_insert_image' and method 'onClick'");
    target.btn_insert_image = Utils.castView(view, ResourceIds.id.btn_insert_image, "field 'btn_insert_image'", EasyTextView.class);
    insertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_video, "field 'btn_insert_video' and method 'onClick'");
    target.btn_insert_video = Utils.castView(view, ResourceIds.id.btn_insert_video, "field 'btn_insert_video'", EasyTextView.class);
    insertVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_more, "field 'btn_insert_more' and method 'onClick'");
    target.btn_insert_more = Utils.castView(view, ResourceIds.id.btn_insert_more, "field 'btn_insert_more'", EasyTextView.class);
    insertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_poi, "field 'btn_poi' and method 'onClick'");
    target.btn_poi = Utils.castView(view, ResourceIds.id.btn_poi, "field 'btn_poi'", EasyTextView.class);
    poiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.more_input_menu_container = Utils.findRequiredViewAsType(source, ResourceIds.id.more_input_menu_container, "field 'more_input_menu_container'", LinearLayout.class);
    // This view is looked up only to attach a click listener; the activity has no field for it, so
    // returnMainMenuView is its only reference.
    view = Utils.findRequiredView(source, ResourceIds.id.btn_return_main_menu, "method 'onClick'");
    returnMainMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAnswerActivity target = this.activity;
    // A repeated unbind fails here with a clear message, before any of the already-null references
    // below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so any later call sees null and throws.
    this.activity = null;

    // Clearing the fields lets the activity stop referencing the views once its layout is
    // released.
    target.loadLayoutHelperView = null;
    target.groupListView = null;
    target.btn_setting = null;
    target.btn_emoJi = null;
    target.btn_publish = null;
    target.main_menu_container = null;
    target.btn_money = null;
    target.btn_edit_pc = null;
    target.btn_at = null;
    target.btn_collapse_kb = null;
    target.curr_pos = null;
    target.btn_save_draft = null;
    target.toolbar_title = null;
    target.editorView = null;
    target.btn_insert_image = null;
    target.btn_insert_video = null;
    target.btn_insert_more = null;
    target.btn_poi = null;
    target.more_input_menu_container = null;

    // Each listener captured the activity, so detaching it removes the view's link back to the
    // activity; the view fields are then nulled so this binding holds no views either.
    settingView.setOnClickListener(null);
    settingView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    editPcView.setOnClickListener(null);
    editPcView = null;
    atView.setOnClickListener(null);
    atView = null;
    collapseKbView.setOnClickListener(null);
    collapseKbView = null;
    saveDraftView.setOnClickListener(null);
    saveDraftView = null;
    insertImageView.setOnClickListener(null);
    insertImageView = null;
    insertVideoView.setOnClickListener(null);
    insertVideoView = null;
    insertMoreView.setOnClickListener(null);
    insertMoreView = null;
    poiView.setOnClickListener(null);
    poiView = null;
    returnMainMenuView.setOnClickListener(null);
    returnMainMenuView = null;
  }
}
