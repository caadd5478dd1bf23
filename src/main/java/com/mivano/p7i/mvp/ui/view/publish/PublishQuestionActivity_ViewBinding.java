/*
 * Connects a PublishQuestionActivity to its inflated layout through ButterKnife. The two-argument
 * constructor looks up each required view under source and assigns it to an activity field,
 * including the et_title input. For twelve buttons it also installs a debounced listener that
 * hands the tapped view to target.onClick. Those twelve views are also stored here so unbind can
 * remove their listeners. unbind clears the activity's view fields and the listeners, and throws
 * if the binding was already cleared.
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

import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class PublishQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind marks the binding as cleared.
   */
  private PublishQuestionActivity target;

  /**
   * Each view* field keeps one view that was given a listener. unbind reads these fields to remove
   * that listener, and nothing else here reads them.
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
  public PublishQuestionActivity_ViewBinding(PublishQuestionActivity target) {
    // Searches the window's decor view, so the layout must already be in the window. Each lookup
    // below is required and throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishQuestionActivity_ViewBinding(final PublishQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the expected class. The message carries the quoted field description.
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    // The view is found once; castView then checks its class for the field, and the same object
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'onClick'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", EasyTextView.class);
    viewBtnSetting = view;
    // ButterKnife's DebouncingOnClickListener discards clicks until the main thread has run the
    // re-enable step queued by the previous click. The flag behind that is shared across all such
    // listeners, so rapid taps on any of these buttons reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All buttons forward to one target.onClick with the tapped view, so that method must
        // distinguish them through the view it receives.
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
    // btn_money is bound both as a field and as a click source. Its taps reach onClick, and unbind
    // clears its listener.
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
    // et_title is bound as a TextInputEditText field only and gets no listener.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_collapse_kb, "field 'btn_collapse_kb' and method 'onClick'");
    target.btn_collapse_kb = Utils.castView(view, R.id.btn_collapse_kb, "field 'btn_collapse_kb'", EasyTextView.class);
    viewBtnCollapseKb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // btn_return_main_menu gets only a listener and no activity field. unbind therefore removes
    // its listener without nulling a target field for it.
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
    PublishQuestionActivity target = this.target;
    // Once this.target has been nulled on the next line, any later call throws here. Each binding
    // can therefore be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so it keeps no references into the old view tree.
    // Later reads of them in the activity see null.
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

    // Each anonymous listener holds the activity through the captured target. Removing it means
    // the views no longer keep the activity reachable.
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
