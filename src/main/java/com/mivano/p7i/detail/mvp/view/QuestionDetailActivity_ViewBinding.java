/*
 * Wires the views of a question detail screen into fields of QuestionDetailActivity and routes
 * their clicks to that activity. The constructor looks up each view by its R2 id inside a root
 * view, casts it to the field's declared widget type, and assigns it to the target. It also
 * attaches a debouncing click listener to fourteen views, each of which forwards the click to
 * target.onViewClicked. unbind() reverses all of this: it clears the target's view fields,
 * detaches every listener, and may run only once per binding.
 */
package com.mivano.p7i.detail.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.detail.R2;
import com.mivano.p7i.detail.widget.GoodQuestionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one binding between an activity and its view tree. Lookups happen eagerly in the
 * constructor, so a missing or wrongly typed view fails as soon as the binding is created, not
 * when the field is first used.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value here marks the binding as
     * already released, and a second unbind() call checks it.
     */
    private QuestionDetailActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind() can detach
     * that listener later. Five of them (btnWriteAnswer2View through btnNearby2View) have no
     * matching field on the activity and exist only for that cleanup.
     */
    private View menuMoreView;
    private View btnAcceptView;
    private View btnWriteAnswerView;
    private View btnSortView;
    private View btnReplyView;
    private View tvDistanceView;
    private View tvAddressView;
    private View imageSummaryView;
    private View userInfoContainerView;
    private View btnWriteAnswer2View;
    private View btnInviteView;
    private View btnInvite2View;
    private View btnNearbyView;
    private View btnNearby2View;

    @UiThread
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content. The activity's window must therefore be set up before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable for the views that need both a field assignment and a click
        // listener; each such view is found once and then cast, so it is not looked up twice.
        View view;
        // The description string is only used in the error message if the id is not found, so it
        // names both the field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R2.id.menu_more, "field 'menu_more' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field name in its
        // message if the layout uses a different class.
        target.menu_more = Utils.castView(view, R2.id.menu_more, "field 'menu_more'", ImageView.class);
        menuMoreView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // finished being handled, which guards against double taps starting an action twice. The
        // anonymous listener captures target, so it keeps the activity reachable until unbind()
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this single handler, so onViewClicked has to tell them
                // apart by the passed view, most likely by its id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call; the same missing-id and
        // wrong-type failures apply.
        target.question_detail_container = Utils.findRequiredViewAsType(source, R2.id.question_detail_container, "field 'question_detail_container'", LinearLayout.class);
        target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R2.id.loading_view, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
        // Bound as a plain View with no cast, so the layout may use any widget type for this id.
        target.header_title = Utils.findRequiredView(source, R2.id.header_title, "field 'header_title'");
        target.tv_ok = Utils.findRequiredViewAsType(source, R2.id.tv_ok, "field 'tv_ok'", EasyTextView.class);
        target.tv_timer = Utils.findRequiredViewAsType(source, R2.id.tv_timer, "field 'tv_timer'", EasyTextView.class);
        // btn_accept is cast to the custom P7ILoadingButton, so the layout must declare that class
        // or a subclass of it.
        view = Utils.findRequiredView(source, R2.id.btn_accept, "field 'btn_accept' and method 'onViewClicked'");
        target.btn_accept = Utils.castView(view, R2.id.btn_accept, "field 'btn_accept'", P7ILoadingButton.class);
        btnAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_write_answer, "field 'btn_write_answer' and method 'onViewClicked'");
        target.btn_write_answer = Utils.castView(view, R2.id.btn_write_answer, "field 'btn_write_answer'", Button.class);
        btnWriteAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R2.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.bottom_bar = Utils.findRequiredViewAsType(source, R2.id.bottom_bar, "field 'bottom_bar'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_summary = Utils.findRequiredViewAsType(source, R2.id.tv_summary, "field 'tv_summary'", MaterialTextView.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R2.id.tv_header, "field 'tv_header'", TextView.class);
        view = Utils.findRequiredView(source, R2.id.btn_sort, "field 'btn_sort' and method 'onViewClicked'");
        target.btn_sort = Utils.castView(view, R2.id.btn_sort, "field 'btn_sort'", Button.class);
        btnSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both of these fields are declared as GoodQuestionButton, so both layout entries must use
        // that custom widget.
        target.btn_good_question = Utils.findRequiredViewAsType(source, R2.id.btn_good_question, "field 'btn_good_question'", GoodQuestionButton.class);
        target.btn_follow_question = Utils.findRequiredViewAsType(source, R2.id.btn_follow_question, "field 'btn_follow_question'", GoodQuestionButton.class);
        view = Utils.findRequiredView(source, R2.id.btn_reply, "field 'btn_reply' and method 'onViewClicked'");
        target.btn_reply = Utils.castView(view, R2.id.btn_reply, "field 'btn_reply'", EasyTextView.class);
        btnReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R2.id.time, "field 'time'", EasyTextView.class);
        target.tv_walking = Utils.findRequiredViewAsType(source, R2.id.tv_walking, "field 'tv_walking'", EasyTextView.class);
        target.tv_cycling = Utils.findRequiredViewAsType(source, R2.id.tv_cycling, "field 'tv_cycling'", EasyTextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R2.id.avatar, "field 'avatar'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R2.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_answer_count = Utils.findRequiredViewAsType(source, R2.id.tv_answer_count, "field 'tv_answer_count'", EasyTextView.class);
        view = Utils.findRequiredView(source, R2.id.tv_distance, "field 'tv_distance' and method 'onViewClicked'");
        target.tv_distance = Utils.castView(view, R2.id.tv_distance, "field 'tv_distance'", EasyTextView.class);
        tvDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
        target.tv_address = Utils.castView(view, R2.id.tv_address, "field 'tv_address'", EasyTextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video player view is bound only as a field; any player setup and release is left to
        // the activity.
        target.video_summary = Utils.findRequiredViewAsType(source, R2.id.video_summary, "field 'video_summary'", JzvdStd.class);
        view = Utils.findRequiredView(source, R2.id.image_summary, "field 'image_summary' and method 'onViewClicked'");
        target.image_summary = Utils.castView(view, R2.id.image_summary, "field 'image_summary'", RoundedImageView.class);
        imageSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.container_reward_accept = Utils.findRequiredViewAsType(source, R2.id.container_reward_accept, "field 'container_reward_accept'", LinearLayout.class);
        target.container_reward_tip = Utils.findRequiredViewAsType(source, R2.id.container_reward_tip, "field 'container_reward_tip'", LinearLayout.class);
        target.container_pos_info = Utils.findRequiredViewAsType(source, R2.id.container_pos_info, "field 'container_pos_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R2.id.user_info_container, "field 'user_info_container' and method 'onViewClicked'");
        target.user_info_container = Utils.castView(view, R2.id.user_info_container, "field 'user_info_container'", LinearLayout.class);
        userInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the four after it are required to exist and get listeners, but they are
        // never stored on the activity. The activity can only reach them through the view passed
        // to onViewClicked.
        view = Utils.findRequiredView(source, R2.id.btn_write_answer2, "method 'onViewClicked'");
        btnWriteAnswer2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_invite, "method 'onViewClicked'");
        btnInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_invite2, "method 'onViewClicked'");
        btnInvite2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_nearby, "method 'onViewClicked'");
        btnNearbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R2.id.btn_nearby2, "method 'onViewClicked'");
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
        QuestionDetailActivity target = this.target;
        // A second call fails here instead of silently succeeding. For example, calling unbind()
        // twice throws IllegalStateException on the second call because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other cleanup, so the binding counts as released even
        // if a later step throws.
        this.target = null;

        // Nulls all thirty-one bound fields on the activity. After this, any activity code that
        // reads one of them without a null check will throw.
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
        target.video_summary = null;
        target.image_summary = null;
        target.container_reward_accept = null;
        target.container_reward_tip = null;
        target.container_pos_info = null;
        target.user_info_container = null;

        // Detaching each listener removes the anonymous listener's hold on the activity. The
        // stored views are then nulled so this binding no longer references the view tree either.
        // These calls assume the constructor completed, because each stored view is dereferenced
        // without a null check.
        menuMoreView.setOnClickListener(null);
        menuMoreView = null;
        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;
        btnWriteAnswerView.setOnClickListener(null);
        btnWriteAnswerView = null;
        btnSortView.setOnClickListener(null);
        btnSortView = null;
        btnReplyView.setOnClickListener(null);
        btnReplyView = null;
        tvDistanceView.setOnClickListener(null);
        tvDistanceView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        imageSummaryView.setOnClickListener(null);
        imageSummaryView = null;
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
