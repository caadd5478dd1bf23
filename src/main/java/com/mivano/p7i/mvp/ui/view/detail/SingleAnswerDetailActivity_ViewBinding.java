/*
 * Binds an answer-detail activity's views by id into its fields and routes taps on five of them to
 * the activity's onViewClicked through debouncing listeners. The activity constructor reads the
 * window's decor view, so it has to run after the content view is set. unbind reverses the work:
 * it clears the target's fields, removes the listeners and drops the held views, and it can run
 * only once.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.mivano.p7i.R;
import com.mivano.p7i.mvp.ui.view.detail.view.BlackGoldButton;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

public class SingleAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private SingleAnswerDetailActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are cleared.
   */
  private View btnNextPageView;

  private View tvAnswerCountView;

  private View btnYesView;

  private View btnNoView;

  private View btnLookAllAnswerView;

  @UiThread
  public SingleAnswerDetailActivity_ViewBinding(SingleAnswerDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAnswerDetailActivity_ViewBinding(final SingleAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent or the view has
    // a different type, so a layout mismatch shows up at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", LinearLayout.class);
    target.question_detail_container = Utils.findRequiredViewAsType(source, R.id.question_detail_container, "field 'question_detail_container'", LinearLayout.class);
    target.readerView = Utils.findRequiredViewAsType(source, R.id.readerView, "field 'readerView'", ReaderView.class);
    target.container_adopt = Utils.findRequiredViewAsType(source, R.id.container_adopt, "field 'container_adopt'", LinearLayout.class);
    // Clickable views are found as plain View, cast into the target field, stored for unbind, and
    // given a listener that passes the tapped view on to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page' and method 'onViewClicked'");
    target.btn_next_page = Utils.castView(view, R.id.btn_next_page, "field 'btn_next_page'", FloatingActionButton.class);
    btnNextPageView = view;
    // DebouncingOnClickListener drops a click that follows too soon after one it already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_count, "field 'tv_answer_count' and method 'onViewClicked'");
    target.tv_answer_count = Utils.castView(view, R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    tvAnswerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btn_yes' and method 'onViewClicked'");
    target.btn_yes = Utils.castView(view, R.id.btn_yes, "field 'btn_yes'", MaterialButton.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btn_no' and method 'onViewClicked'");
    target.btn_no = Utils.castView(view, R.id.btn_no, "field 'btn_no'", MaterialButton.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_question_header = Utils.findRequiredViewAsType(source, R.id.tv_question_header, "field 'tv_question_header'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_all_answer, "field 'btn_look_all_answer' and method 'onViewClicked'");
    target.btn_look_all_answer = Utils.castView(view, R.id.btn_look_all_answer, "field 'btn_look_all_answer'", AppCompatTextView.class);
    btnLookAllAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reader_container = Utils.findRequiredViewAsType(source, R.id.reader_container, "field 'reader_container'", FrameLayout.class);
    target.blackGoldButton = Utils.findRequiredViewAsType(source, R.id.blackGoldButton, "field 'blackGoldButton'", BlackGoldButton.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.menu_more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'menu_more'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleAnswerDetailActivity target = this.target;
    // A second call throws here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.refreshHeader = null;
    target.loadLayoutHelperView = null;
    target.header_title = null;
    target.question_detail_container = null;
    target.readerView = null;
    target.container_adopt = null;
    target.btn_next_page = null;
    target.tv_title = null;
    target.tv_answer_count = null;
    target.btn_yes = null;
    target.btn_no = null;
    target.tv_question_header = null;
    target.btn_look_all_answer = null;
    target.reader_container = null;
    target.blackGoldButton = null;
    target.appbarLayout = null;
    target.menu_more = null;

    // Removing the listeners means these views no longer reach the activity through the listener
    // objects.
    btnNextPageView.setOnClickListener(null);
    btnNextPageView = null;
    tvAnswerCountView.setOnClickListener(null);
    tvAnswerCountView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnLookAllAnswerView.setOnClickListener(null);
    btnLookAllAnswerView = null;
  }
}
