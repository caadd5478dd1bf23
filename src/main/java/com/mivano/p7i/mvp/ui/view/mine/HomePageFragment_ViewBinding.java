/*
 * Looks up views inside a source View, stores them in fields of a HomePageFragment, and attaches
 * click listeners to seven views, each forwarding to the fragment's single onClick(View). The
 * constructor and unbind share state: the target reference and one field per clickable view, kept
 * so the listeners can be detached later. Views fetched with findRequiredViewAsType must exist in
 * the layout. The rest come from findViewById or findOptionalViewAsType and may be absent; in that
 * case their field stays null and no listener is set. unbind is meant to be called once, after the
 * constructor.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how unbind detects a second call.
     */
    private HomePageFragment target;

    /**
     * These seven fields remember the views that received a listener so unbind can remove it; each
     * stays null when its view was not found.
     */
    private View viewBtnFollow;
    private View viewBtnEdit;
    private View viewBtnSend;
    private View viewTvAchievement;
    private View viewTvPopularity;
    private View viewBtnFollower;
    private View viewBtnFollowee;

    /**
     * Must run on the main thread. The shared local 'view' is reassigned before each clickable
     * lookup, so each if-block only checks the view found just above it.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // container, tv_nickname, recyclerView_fun_three, tv_myIntro, tv_follower and tv_followees
        // are required: ButterKnife throws IllegalStateException if the id is missing from the
        // layout or the view has another type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        View view;
        // Clickable views are found with plain findViewById, so a missing btn_follow is tolerated:
        // castView leaves the field null and the if-block skips the listener.
        view = source.findViewById(R.id.btn_follow);
        target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", P7ILoadingButton.class);
        if (view != null) {
            viewBtnFollow = view;
            // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts
            // after a previous click, so a fast double tap reaches onClick once; every listener
            // here calls the same onClick, which has to tell the views apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.btn_edit);
        target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
        if (view != null) {
            viewBtnEdit = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.btn_send);
        target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", ImageView.class);
        if (view != null) {
            viewBtnSend = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // recyclerView_fun and iv_up_down are optional lookups and become null when the layout
        // lacks them, so fragment code using them has to allow for null.
        target.recyclerView_fun = Utils.findOptionalViewAsType(source, R.id.recyclerView_fun, "field 'recyclerView_fun'", RecyclerView.class);
        target.recyclerView_fun_three = Utils.findRequiredViewAsType(source, R.id.recyclerView_fun_three, "field 'recyclerView_fun_three'", RecyclerView.class);
        target.iv_up_down = Utils.findOptionalViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
        view = source.findViewById(R.id.tv_achievement);
        target.tv_achievement = Utils.castView(view, R.id.tv_achievement, "field 'tv_achievement'", EasyTextView.class);
        if (view != null) {
            viewTvAchievement = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tv_myIntro = Utils.findRequiredViewAsType(source, R.id.tv_myIntro, "field 'tv_myIntro'", TextView.class);
        view = source.findViewById(R.id.tv_popularity);
        target.tv_popularity = Utils.castView(view, R.id.tv_popularity, "field 'tv_popularity'", EasyTextView.class);
        if (view != null) {
            viewTvPopularity = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tv_follower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tv_follower'", TextView.class);
        target.tv_followees = Utils.findRequiredViewAsType(source, R.id.tv_followees, "field 'tv_followees'", TextView.class);
        // btn_follower and btn_followee have no field in the fragment; they are looked up only to
        // receive a click listener.
        view = source.findViewById(R.id.btn_follower);
        if (view != null) {
            viewBtnFollower = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.btn_followee);
        if (view != null) {
            viewBtnFollowee = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException, because the first call sets target to null
        // before doing anything else.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the views be collected once the layout is gone,
        // even while the fragment object lives on.
        target.container = null;
        target.btn_follow = null;
        target.btn_edit = null;
        target.btn_send = null;
        target.tv_nickname = null;
        target.recyclerView_fun = null;
        target.recyclerView_fun_three = null;
        target.iv_up_down = null;
        target.tv_achievement = null;
        target.tv_myIntro = null;
        target.tv_popularity = null;
        target.tv_follower = null;
        target.tv_followees = null;

        // Removing each listener drops the anonymous listener's reference to the fragment; views
        // that were never found were stored as null and are skipped.
        View view;
        view = this.viewBtnFollow;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewBtnFollow = null;
        }
        view = this.viewBtnEdit;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewBtnEdit = null;
        }
        view = this.viewBtnSend;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewBtnSend = null;
        }
        view = this.viewTvAchievement;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewTvAchievement = null;
        }
        view = this.viewTvPopularity;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewTvPopularity = null;
        }
        view = this.viewBtnFollower;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewBtnFollower = null;
        }
        view = this.viewBtnFollowee;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewBtnFollowee = null;
        }
    }
}
