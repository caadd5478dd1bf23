/*
 * Wires the views of a question-publishing screen into a PublishQuestionActivity and later
 * releases them. The constructor looks up each required view by resource id under a root view and
 * assigns it to a field on the activity. It attaches a debounced click listener to twelve of those
 * views, and every listener forwards to the activity's single onClick method. unbind reverses this
 * by nulling the activity's fields, detaching the listeners and dropping its own references, and
 * it may be called only once per binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.publish.ResourceIds;

/**
 * Implements butterknife's Unbinder, so the owner keeps this object after binding and calls unbind
 * when the activity's views are being torn down.
 */
public class PublishQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind, so a null value means the
   * bindings are already cleared.
   */
  private PublishQuestionActivity activity;

  /**
   * Each of the twelve View fields holds a clicked view only so unbind can remove its listener,
   * even after the activity's own field has been nulled.
   */
  private View settingView;

  private View emojiView;

  private View publishView;

  private View moneyView;

  private View atView;

  private View collapseKbView;

  private View saveDraftView;

  private View insertImageView;

  private View insertVideoView;

  private View insertMoreView;

  private View poiView;

  private View returnMainMenuView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public PublishQuestionActivity_ViewBinding(PublishQuestionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Any view id absent under source, or present with an unexpected class, makes the butterknife
   * helpers throw, and their quoted description names the field or method in the message.
   */
  @UiThread
  public PublishQuestionActivity_ViewBinding(final PublishQuestionActivity target, View source) {
    this.activity = target;

    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, ResourceIds.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.groupListView = Utils.findRequiredViewAsType(source, ResourceIds.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    View view;
    // Lookup and cast are split here because the same untyped view is needed three times: for the
    // typed field, for the click bookkeeping field, and for setting the listener.
    view = Utils.findRequiredView(source, ResourceIds.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, ResourceIds.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    settingView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, and the
    // click passes the clicked view as p0 to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners share this one handler, so onClick must tell the buttons apart by the view
        // it receives, typically its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_emoJi, "field 'btn_emoJi' and method 'onClick'");
    target.btn_emoJi = Utils.castView(view, ResourceIds.id.btn_emoJi, "field 'btn_emoJi'", EasyTextView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_publish, "field 'btn_publish' and method 'onClick'");
    target.btn_publish = Utils.castView(view, ResourceIds.id.btn_publish, "field 'btn_publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields such as this container get no listener and therefore no entry among the views
    // unbind clears.
    target.main_menu_container = Utils.findRequiredViewAsType(source, ResourceIds.id.main_menu_container, "field 'main_menu_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_money, "field 'btn_money' and method 'onClick'");
    target.btn_money = Utils.castView(view, ResourceIds.id.btn_money, "field 'btn_money'", EasyTextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_at, "field 'btn_at' and method 'onClick'");
    target.btn_at = Utils.castView(view, ResourceIds.id.btn_at, "field 'btn_at'", EasyTextView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigned between button bindings; only the order of lookups changes, not which views end up
    // bound.
    target.et_title = Utils.findRequiredViewAsType(source, ResourceIds.id.et_title, "field 'et_title'", TextInputEditText.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_collapse_kb, "field 'btn_collapse_kb' and method 'onClick'");
    target.btn_collapse_kb = Utils.castView(view, ResourceIds.id.btn_collapse_kb, "field 'btn_collapse_kb'", EasyTextView.class);
    collapseKbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_save_draft, "field 'btn_save_draft' and method 'onClick'");
    target.btn_save_draft = Utils.castView(view, ResourceIds.id.btn_save_draft, "field 'btn_save_draft'", Button.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, ResourceIds.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // EditorView is referenced without an import, so it resolves to a class in this package.
    target.editorView = Utils.findRequiredViewAsType(source, ResourceIds.id.editorView, "field 'editorView'", EditorView.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_image, "field 'btn_insert_image' and method 'onClick'");
    target.btn_insert_image = Utils.castView(view, ResourceIds.id.btn_insert_image, "field 'btn_insert_image'", EasyTextView.class);
    insertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_video, "field 'btn_insert_video' and method 'onClick'");
    target.btn_insert_video = Utils.castView(view, ResourceIds.id.btn_insert_video, "field 'btn_insert_video'", EasyTextView.class);
    insertVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_insert_more, "field 'btn_insert_more' and method 'onClick'");
    target.btn_insert_more = Utils.castView(view, ResourceIds.id.btn_insert_more, "field 'btn_insert_more'", EasyTextView.class);
    insertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.id.btn_poi, "field 'btn_poi' and method 'onClick'");
    target.btn_poi = Utils.castView(view, ResourceIds.id.btn_poi, "field 'btn_poi'", EasyTextView.class);
    poiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.more_input_menu_container = Utils.findRequiredViewAsType(source, ResourceIds.id.more_input_menu_container, "field 'more_input_menu_container'", LinearLayout.class);
    // This view gets no field on the activity, so it is reached only through returnMainMenuView
    // and the shared onClick handler.
    view = Utils.findRequiredView(source, ResourceIds.id.btn_return_main_menu, "method 'onClick'");
    returnMainMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity into a local first, because the field is cleared before the views are
    // released and the local is still needed for them.
    PublishQuestionActivity target = this.activity;
    // A second call finds the activity already null and throws instead of failing later on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest means a call that fails partway through still cannot be
    // repeated.
    this.activity = null;

    // Nulling the activity's fields lets the detached views be collected even if the activity
    // instance outlives them.
    target.loadLayoutHelperView = null;
    target.groupListView = null;
    target.btn_setting = null;
    target.btn_emoJi = null;
    target.btn_publish = null;
    target.main_menu_container = null;
    target.btn_money = null;
    target.btn_at = null;
    target.et_title = null;
    target.btn_collapse_kb = null;
    target.btn_save_draft = null;
    target.toolbar_title = null;
    target.editorView = null;
    target.btn_insert_image = null;
    target.btn_insert_video = null;
    target.btn_insert_more = null;
    target.btn_poi = null;
    target.more_input_menu_container = null;

    // Each anonymous listener captures the activity, so removing the listener breaks the reference
    // from the view back to the activity before the stored view is dropped.
    settingView.setOnClickListener(null);
    settingView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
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
    // This view has no activity field, so removing its listener and dropping this reference is the
    // only cleanup it gets.
    returnMainMenuView.setOnClickListener(null);
    returnMainMenuView = null;
  }
}
