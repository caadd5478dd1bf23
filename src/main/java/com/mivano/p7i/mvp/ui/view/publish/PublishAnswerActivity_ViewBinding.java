/*
 * Connects a PublishAnswerActivity to its inflated layout through ButterKnife. The two-argument
 * constructor finds each required view under source and assigns it to an activity field. For
 * twelve buttons it also sets a debounced listener that sends the tapped view to target.onClick.
 * Each of those twelve views is kept here as well, so unbind can remove its listener. unbind nulls
 * the activity's view fields, detaches every listener and throws if called again.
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

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class PublishAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and unbind uses a
   * null value to reject a repeat call.
   */
  private PublishAnswerActivity target;

  /**
   * The view* fields exist only for unbind. Each one records a view that received a listener, so
   * that listener can be removed later.
   */
  private View viewBtnSetting;

  private View viewBtnEmoJi;

  private View viewBtnPublish;

  private View viewBtnMoney;

  private View viewBtnAt;

  private View viewBtnCollapseKb;

  private View viewBtnSaveDraft;

  private View viewBtnInsertImage;

  private View viewBtnInsertVideo;

  private View viewBtnInsertMore;

  private View viewBtnPoi;

  private View viewBtnReturnMainMenu;

  @UiThread
  public PublishAnswerActivity_ViewBinding(PublishAnswerActivity target) {
    // Binds against the window's decor view, which holds the whole activity layout. The layout
    // must already be in the window, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAnswerActivity_ViewBinding(final PublishAnswerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes findRequiredViewAsType throw
    // IllegalStateException, naming the field in the message.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    // groupListView is assigned as a field only and gets no listener here.
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    // A single lookup serves both the typed activity field, after castView checks the class, and
    // the listener set just below.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    viewBtnSetting = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until the main thread runs the
    // re-enable step queued by the previous click. Its flag is shared by all such listeners, so a
    // fast double tap, even on two different buttons, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every binding here forwards to one target.onClick, which receives the tapped view and
        // must branch on it.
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
    // Here btn_money is both a field and a click source, so its taps reach onClick and unbind has
    // a listener to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_money, "field 'btn_money' and method 'onClick'");
    target.btn_money = Utils.castView(view, R.id.btn_money, "field 'btn_money'", EasyTextView.class);
    viewBtnMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // curr_pos is bound as a field only, with no listener.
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
    // EditorView has no import, so it is the class of that name in this package.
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
    // btn_return_main_menu is looked up only to attach a listener. No activity field stores it, so
    // unbind removes its listener but has no target field to null for it.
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
    PublishAnswerActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException. Nulling this.target on
    // the next line is what makes this check work on later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no references into the detached view tree.
    // Activity code reading them afterwards gets null.
    target.loadLayoutHelperView = null;
    target.groupListView = null;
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

    // The anonymous listeners capture the activity as target. Clearing each one keeps the views
    // from holding the activity after unbinding.
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnEmoJi.setOnClickListener(null);
    viewBtnEmoJi = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewBtnMoney.setOnClickListener(null);
    viewBtnMoney = null;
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
