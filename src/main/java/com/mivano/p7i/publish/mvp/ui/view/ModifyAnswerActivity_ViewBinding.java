/*
 * Binds the views of a ModifyAnswerActivity layout to that activity's fields and routes clicks
 * from twelve views to its single onClick method. The constructor looks up each view by its
 * ResourceIds id under a root view and stores it on the activity. It also keeps its own reference
 * to every clickable view so that unbind can detach the listeners later. Each listener captures
 * the activity, and unbind clears the activity's view fields and removes every listener. unbind
 * may run only once for each binding.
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

import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.publish.ResourceIds;

/**
 * Implements Unbinder so the activity can keep this object and release all of its view references
 * in one call.
 */
public class ModifyAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it has already
   * run.
   */
  private ModifyAnswerActivity activity;
  /**
   * Each View field below holds a clickable view whose listener unbind must clear, whether or not
   * the activity also stores that view.
   */
  private View settingView;
  private View emojiView;
  private View publishView;
  private View atView;
  private View collapseKbView;
  private View saveDraftView;
  private View insertImageView;
  private View insertVideoView;
  private View insertMoreView;
  private View editPcView;
  private View poiView;
  private View returnMainMenuView;

  @UiThread
  public ModifyAnswerActivity_ViewBinding(ModifyAnswerActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // it must run after the activity's content view is set, or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAnswerActivity_ViewBinding(final ModifyAnswerActivity target, View source) {
    this.activity = target;

    // Reused for every clickable view: findRequiredView fetches it untyped, castView checks its
    // type for the activity field, and the same reference is then kept for unbind.
    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text only names the field or method in that error message.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, ResourceIds.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    view = Utils.findRequiredView(source, ResourceIds.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, ResourceIds.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    settingView = view;
    // All of these buttons share onClick, which must tell them apart by the clicked view; the
    // debouncing listener ignores extra clicks that arrive before the main thread has handled the
    // first one.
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
    // btn_money is only stored here, with no click listener, so unbind has no extra reference to
    // clear for it.
    target.btn_money = Utils.findRequiredViewAsType(source, ResourceIds.id.btn_money, "field 'btn_money'", EasyTextView.class);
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
    // EditorView is used without an import, so it resolves to a type in this same package.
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
    view = Utils.findRequiredView(source, ResourceIds.id.btn_edit_pc, "field 'btn_edit_pc' and method 'onClick'");
    target.btn_edit_pc = Utils.castView(view, ResourceIds.id.btn_edit_pc, "field 'btn_edit_pc'", EasyTextView.class);
    editPcView = view;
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
    // This view is bound only for its click and never assigned to an activity field, so
    // returnMainMenuView is its sole reference here.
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
    ModifyAnswerActivity target = this.activity;
    // A second call throws at this point instead of failing later on the view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding no longer points at the activity even if a
    // later step throws.
    this.activity = null;

    // Nulling these fields stops the activity from holding on to views from a layout that it no
    // longer uses.
    target.loadLayoutHelperView = null;
    target.btn_setting = null;
    target.btn_emoJi = null;
    target.btn_publish = null;
    target.main_menu_container = null;
    target.btn_money = null;
    target.btn_at = null;
    target.btn_collapse_kb = null;
    target.curr_pos = null;
    target.btn_save_draft = null;
    target.toolbar_title = null;
    target.editorView = null;
    target.btn_insert_image = null;
    target.btn_insert_video = null;
    target.btn_insert_more = null;
    target.btn_edit_pc = null;
    target.btn_poi = null;
    target.more_input_menu_container = null;

    // Removing each listener drops the path from the view back to the activity, because every
    // anonymous listener captured the final target.
    settingView.setOnClickListener(null);
    settingView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    publishView.setOnClickListener(null);
    publishView = null;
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
    editPcView.setOnClickListener(null);
    editPcView = null;
    poiView.setOnClickListener(null);
    poiView = null;
    returnMainMenuView.setOnClickListener(null);
    returnMainMenuView = null;
  }
}
