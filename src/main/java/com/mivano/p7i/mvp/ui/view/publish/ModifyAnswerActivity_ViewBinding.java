/*
 * Connects a ModifyAnswerActivity to its inflated layout through ButterKnife. The two-argument
 * constructor finds each required view under source and stores it in the activity's fields. On
 * eleven of the buttons it also installs a debounced listener that passes the tapped view to
 * target.onClick. Each view that gets a listener is also kept in this object, so unbind can detach
 * it later. Every lookup is required, so construction must follow the activity's layout inflation.
 * unbind may run only once, and it leaves the activity's view fields null.
 */
package com.mivano.p7i.mvp.ui.view.publish;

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
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class ModifyAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ModifyAnswerActivity target;

  /**
   * Each view* field holds a view that was given a click listener. These fields are read only by
   * unbind, to remove that listener.
   */
  private View viewBtnSetting;

  private View viewBtnEmoJi;

  private View viewBtnPublish;

  private View viewBtnAt;

  private View viewBtnCollapseKb;

  private View viewBtnSaveDraft;

  private View viewBtnInsertImage;

  private View viewBtnInsertVideo;

  private View viewBtnInsertMore;

  private View viewBtnPoi;

  private View viewBtnReturnMainMenu;

  @UiThread
  public ModifyAnswerActivity_ViewBinding(ModifyAnswerActivity target) {
    // The search root is the window's decor view, so any view in the activity window can be found.
    // The layout must already be in the window, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAnswerActivity_ViewBinding(final ModifyAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, if the id is absent or the view is not a LoadLayoutHelperView.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    // The view is found once and then type-checked by castView. The activity field and the
    // listener therefore share one View object.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    viewBtnSetting = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one. That gate is static and shared by all such
    // listeners, so one tap briefly blocks every button here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button calls the same target.onClick with the tapped view, so that method must use
        // the view passed in to tell the buttons apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoJi, "field 'btn_emoJi' and method 'onClick'");
    target.btn_emoJi = Utils.castView(view, R.id.btn_emoJi, "field 'btn_emoJi'", EasyTextView.class);
    viewBtnEmoJi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onClick'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.main_menu_container = Utils.findRequiredViewAsType(source, R.id.main_menu_container, "field 'main_menu_container'", LinearLayout.class);
    // btn_money is bound as a field only. No listener is attached, so its taps do not reach
    // onClick through this binding, and unbind has no listener of its own to clear for it.
    target.btn_money = Utils.findRequiredViewAsType(source, R.id.btn_money, "field 'btn_money'", EasyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_at, "field 'btn_at' and method 'onClick'");
    target.btn_at = Utils.castView(view, R.id.btn_at, "field 'btn_at'", EasyTextView.class);
    viewBtnAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collapse_kb, "field 'btn_collapse_kb' and method 'onClick'");
    target.btn_collapse_kb = Utils.castView(view, R.id.btn_collapse_kb, "field 'btn_collapse_kb'", EasyTextView.class);
    viewBtnCollapseKb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.curr_pos = Utils.findRequiredViewAsType(source, R.id.curr_pos, "field 'curr_pos'", EasyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btn_save_draft' and method 'onClick'");
    target.btn_save_draft = Utils.castView(view, R.id.btn_save_draft, "field 'btn_save_draft'", Button.class);
    viewBtnSaveDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // EditorView has no import, so it resolves to the class of that name in this package.
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editorView, "field 'editorView'", EditorView.class);
    view = Utils.findRequiredView(source, R.id.btn_insert_image, "field 'btn_insert_image' and method 'onClick'");
    target.btn_insert_image = Utils.castView(view, R.id.btn_insert_image, "field 'btn_insert_image'", EasyTextView.class);
    viewBtnInsertImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insert_video, "field 'btn_insert_video' and method 'onClick'");
    target.btn_insert_video = Utils.castView(view, R.id.btn_insert_video, "field 'btn_insert_video'", EasyTextView.class);
    viewBtnInsertVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insert_more, "field 'btn_insert_more' and method 'onClick'");
    target.btn_insert_more = Utils.castView(view, R.id.btn_insert_more, "field 'btn_insert_more'", EasyTextView.class);
    viewBtnInsertMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_poi, "field 'btn_poi' and method 'onClick'");
    target.btn_poi = Utils.castView(view, R.id.btn_poi, "field 'btn_poi'", EasyTextView.class);
    viewBtnPoi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.more_input_menu_container = Utils.findRequiredViewAsType(source, R.id.more_input_menu_container, "field 'more_input_menu_container'", LinearLayout.class);
    // btn_return_main_menu gets a listener but no activity field. For this button, unbind removes
    // the listener and nulls no target field.
    view = Utils.findRequiredView(source, R.id.btn_return_main_menu, "method 'onClick'");
    viewBtnReturnMainMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAnswerActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once. this.target is cleared before anything else, which is what arms that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the activity stops referencing the old view tree. Any activity
    // code that reads them after unbinding gets null.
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
    target.btn_poi = null;
    target.more_input_menu_container = null;

    // Each anonymous listener captures target. Removing the listener stops the view from keeping
    // the activity reachable through it.
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnEmoJi.setOnClickListener(null);
    viewBtnEmoJi = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewBtnAt.setOnClickListener(null);
    viewBtnAt = null;
    viewBtnCollapseKb.setOnClickListener(null);
    viewBtnCollapseKb = null;
    viewBtnSaveDraft.setOnClickListener(null);
    viewBtnSaveDraft = null;
    viewBtnInsertImage.setOnClickListener(null);
    viewBtnInsertImage = null;
    viewBtnInsertVideo.setOnClickListener(null);
    viewBtnInsertVideo = null;
    viewBtnInsertMore.setOnClickListener(null);
    viewBtnInsertMore = null;
    viewBtnPoi.setOnClickListener(null);
    viewBtnPoi = null;
    viewBtnReturnMainMenu.setOnClickListener(null);
    viewBtnReturnMainMenu = null;
  }
}
