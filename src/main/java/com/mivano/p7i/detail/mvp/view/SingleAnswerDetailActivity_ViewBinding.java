/*
 * Connects SingleAnswerDetailActivity's view fields to views found by id in its layout. It also
 * gives five of those views debouncing click listeners that forward to the activity's
 * onViewClicked. The constructor fills the fields and keeps its own references to the clickable
 * views. unbind later nulls every bound field on the activity, removes those listeners and clears
 * the stored target, so a second unbind throws.
 */
package com.mivano.p7i.detail.mvp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.SuctionSideView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.detail.DetailResources;
import com.mivano.databinding.detail.mvp.view.view.BlackGoldButton;

public class SingleAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have been
   * cleared.
   */
  private SingleAnswerDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View answerCountView;

  private View yesButtonView;

  private View noButtonView;

  private View lookAllAnswerView;

  private View moreMenuView;

  @UiThread
  public SingleAnswerDetailActivity_ViewBinding(SingleAnswerDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAnswerDetailActivity_ViewBinding(final SingleAnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not found or the view has another type, and the
    // quoted text names the field in that error. Plain fields are assigned here without listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, DetailResources.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, DetailResources.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, DetailResources.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    target.header_title = Utils.findRequiredViewAsType(source, DetailResources.id.header_title, "field 'header_title'", LinearLayout.class);
    target.question_detail_container = Utils.findRequiredViewAsType(source, DetailResources.id.question_detail_container, "field 'question_detail_container'", LinearLayout.class);
    target.readerView = Utils.findRequiredViewAsType(source, DetailResources.id.readerView, "field 'readerView'", ReaderView.class);
    target.container_adopt = Utils.findRequiredViewAsType(source, DetailResources.id.container_adopt, "field 'container_adopt'", LinearLayout.class);
    target.btn_next_page = Utils.findRequiredViewAsType(source, DetailResources.id.btn_next_page, "field 'btn_next_page'", FloatingActionButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, DetailResources.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is first fetched as a plain View, cast for the activity field and stored
    // for unbind. It then gets a DebouncingOnClickListener that passes the tapped view to
    // onViewClicked, so one handler serves all five views.
    view = Utils.findRequiredView(source, DetailResources.id.tv_answer_count, "field 'tv_answer_count' and method 'onViewClicked'");
    target.tv_answer_count = Utils.castView(view, DetailResources.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    answerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, DetailResources.id.btn_yes, "field 'btn_yes' and method 'onViewClicked'");
    target.btn_yes = Utils.castView(view, DetailResources.id.btn_yes, "field 'btn_yes'", MaterialButton.class);
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, DetailResources.id.btn_no, "field 'btn_no' and method 'onViewClicked'");
    target.btn_no = Utils.castView(view, DetailResources.id.btn_no, "field 'btn_no'", MaterialButton.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_question_header = Utils.findRequiredViewAsType(source, DetailResources.id.tv_question_header, "field 'tv_question_header'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, DetailResources.id.btn_look_all_answer, "field 'btn_look_all_answer' and method 'onViewClicked'");
    target.btn_look_all_answer = Utils.castView(view, DetailResources.id.btn_look_all_answer, "field 'btn_look_all_answer'", AppCompatTextView.class);
    lookAllAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // reader_container and readerView are bound separately, so the activity holds both the
    // FrameLayout and the ReaderView inside the layout.
    target.reader_container = Utils.findRequiredViewAsType(source, DetailResources.id.reader_container, "field 'reader_container'", FrameLayout.class);
    target.suctionSideView = Utils.findRequiredViewAsType(source, DetailResources.id.suctionSideView, "field 'suctionSideView'", SuctionSideView.class);
    target.blackGoldButton = Utils.findRequiredViewAsType(source, DetailResources.id.blackGoldButton, "field 'blackGoldButton'", BlackGoldButton.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, DetailResources.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, DetailResources.id.menu_more, "field 'menu_more' and method 'onViewClicked'");
    target.menu_more = Utils.castView(view, DetailResources.id.menu_more, "field 'menu_more'", ImageView.class);
    moreMenuView = view;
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
    SingleAnswerDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail at once
    // with IllegalStateException.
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
    target.suctionSideView = null;
    target.blackGoldButton = null;
    target.appbarLayout = null;
    target.menu_more = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it. The view references are then dropped as well.
    answerCountView.setOnClickListener(null);
    answerCountView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    lookAllAnswerView.setOnClickListener(null);
    lookAllAnswerView = null;
    moreMenuView.setOnClickListener(null);
    moreMenuView = null;
  }
}
