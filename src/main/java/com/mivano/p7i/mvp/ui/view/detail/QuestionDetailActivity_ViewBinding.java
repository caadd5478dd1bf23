/*
 * Binds QuestionDetailActivity's layout views to its fields and wires thirteen clickable views to
 * its single onViewClicked handler. The constructor looks up each required view by id and casts it
 * to the field's declared type. For clickable views, it also stores the view in a private field
 * and attaches a debounced listener that forwards the clicked view. unbind reverses this: it
 * clears the activity's fields, then detaches the listener from every stored view and drops it.
 * Binding needs the layout already in place, and unbind may run only once.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nightonke.boommenu.BoomMenuButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.GoodQuestionButton;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private QuestionDetailActivity target;

  /**
   * Each view that carries a click listener is kept in its own field so unbind can remove that
   * listener later. For some of these views the activity has no field at all.
   */
  private View btnAcceptView;

  private View btnWriteAnswerView;

  private View tvSummaryView;

  private View btnSortView;

  private View btnReplyView;

  private View tvDistanceView;

  private View tvAddressView;

  private View userInfoContainerView;

  private View btnWriteAnswer2View;

  private View btnInviteView;

  private View btnInvite2View;

  private View btnNearbyView;

  private View btnNearby2View;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Uses the activity's window decor view as the search root, so every id below must exist
    // somewhere in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Each lookup throws if the id is
   * missing or the view has the wrong type, so a layout change that drops or retypes one of these
   * views fails here.
   */
  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // A scratch reference reused for every view that gets a listener. It is copied into that
    // view's own field before the next lookup overwrites it.
    View view;
    target.menu_more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'menu_more'", BoomMenuButton.class);
    target.question_detail_container = Utils.findRequiredViewAsType(source, R.id.question_detail_container, "field 'question_detail_container'", LinearLayout.class);
    target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    // header_title is looked up without a cast, so its field takes a plain View.
    target.header_title = Utils.findRequiredView(source, R.id.header_title, "field 'header_title'");
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", EasyTextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", EasyTextView.class);
    // The description names both the field and the handler. It only matters for the exception
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'onViewClicked'");
    // castView reports a type mismatch using the field name rather than failing with a bare
    // ClassCastException.
    target.btn_accept = Utils.castView(view, R.id.btn_accept, "field 'btn_accept'", P7ILoadingButton.class);
    btnAcceptView = view;
    // The debounced listener delivers one click, then ignores clicks on any debounced view until
    // the main thread runs its re-enable step. This stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with the clicked view, so that method
        // has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_answer, "field 'btn_write_answer' and method 'onViewClicked'");
    target.btn_write_answer = Utils.castView(view, R.id.btn_write_answer, "field 'btn_write_answer'", Button.class);
    btnWriteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tv_summary' and method 'onViewClicked'");
    target.tv_summary = Utils.castView(view, R.id.tv_summary, "field 'tv_summary'", MaterialTextView.class);
    tvSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btn_sort' and method 'onViewClicked'");
    target.btn_sort = Utils.castView(view, R.id.btn_sort, "field 'btn_sort'", Button.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_good_question = Utils.findRequiredViewAsType(source, R.id.btn_good_question, "field 'btn_good_question'", GoodQuestionButton.class);
    target.btn_follow_question = Utils.findRequiredViewAsType(source, R.id.btn_follow_question, "field 'btn_follow_question'", GoodQuestionButton.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onViewClicked'");
    target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", EasyTextView.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", EasyTextView.class);
    target.tv_walking = Utils.findRequiredViewAsType(source, R.id.tv_walking, "field 'tv_walking'", EasyTextView.class);
    target.tv_cycling = Utils.findRequiredViewAsType(source, R.id.tv_cycling, "field 'tv_cycling'", EasyTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answer_count'", EasyTextView.class);
    // tv_distance and tv_address are both display fields and click targets. They therefore appear
    // both in the field nulling and in the listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onViewClicked'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", EasyTextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", EasyTextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container_reward_accept = Utils.findRequiredViewAsType(source, R.id.container_reward_accept, "field 'container_reward_accept'", LinearLayout.class);
    target.container_reward_tip = Utils.findRequiredViewAsType(source, R.id.container_reward_tip, "field 'container_reward_tip'", LinearLayout.class);
    target.container_pos_info = Utils.findRequiredViewAsType(source, R.id.container_pos_info, "field 'container_pos_info'", LinearLayout.class);
    // The user info container is bound as a LinearLayout field and also as a click target.
    view = Utils.findRequiredView(source, R.id.user_info_container, "field 'user_info_container' and method 'onViewClicked'");
    target.user_info_container = Utils.castView(view, R.id.user_info_container, "field 'user_info_container'", LinearLayout.class);
    userInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only. The activity has no field for them, so the
    // binding's private field is their only reference, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_write_answer2, "method 'onViewClicked'");
    btnWriteAnswer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite2, "method 'onViewClicked'");
    btnInvite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nearby, "method 'onViewClicked'");
    btnNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nearby2, "method 'onViewClicked'");
    btnNearby2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the statements below can still
    // reach the activity.
    QuestionDetailActivity target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on. Any code that reads these fields after unbind sees null.
    target.menu_more = null;
    target.question_detail_container = null;
    target.loadLayoutHelperView = null;
    target.header_title = null;
    target.tv_ok = null;
    target.tv_timer = null;
    target.btn_accept = null;
    target.btn_write_answer = null;
    target.appBarLayout = null;
    target.bottom_bar = null;
    target.tv_title = null;
    target.tv_summary = null;
    target.tv_header = null;
    target.btn_sort = null;
    target.btn_good_question = null;
    target.btn_follow_question = null;
    target.btn_reply = null;
    target.time = null;
    target.tv_walking = null;
    target.tv_cycling = null;
    target.avatar = null;
    target.tv_nickname = null;
    target.tv_answer_count = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.container_reward_accept = null;
    target.container_reward_tip = null;
    target.container_pos_info = null;
    target.user_info_container = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // stored view is dropped. All of these fields were set in the constructor, so none is null
    // here on the first unbind.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnWriteAnswerView.setOnClickListener(null);
    btnWriteAnswerView = null;
    tvSummaryView.setOnClickListener(null);
    tvSummaryView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    userInfoContainerView.setOnClickListener(null);
    userInfoContainerView = null;
    btnWriteAnswer2View.setOnClickListener(null);
    btnWriteAnswer2View = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnInvite2View.setOnClickListener(null);
    btnInvite2View = null;
    btnNearbyView.setOnClickListener(null);
    btnNearbyView = null;
    btnNearby2View.setOnClickListener(null);
    btnNearby2View = null;
  }
}
