/*
 * Wires a HomePageFragment to the views of its layout and later detaches them. The constructor
 * fills the fragment's view fields from the source view. Ids looked up with findRequiredViewAsType
 * must exist; the rest are looked up with findViewById and may be null. Seven clickable views get
 * a DebouncingOnClickListener that forwards to target.onClick, and each one is kept in its own
 * field only when it was found. unbind uses those fields to remove exactly the listeners that were
 * set. It clears the fragment's fields and may run once; a second call throws.
 */
package com.mivano.p7i.mine.mvp.ui.view;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.mine.MineResources;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, so a null here marks the bindings as already
   * cleared.
   */
  private HomePageFragment target;

  /**
   * Each of these fields holds a view that received a click listener. A field stays null when its
   * id was not found, and unbind then skips it.
   */
  private View followButtonView;

  private View editButtonView;

  private View sendButtonView;

  private View achievementView;

  private View popularityView;

  private View followerButtonView;

  private View followeeButtonView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Required lookup: ButterKnife throws if the layout has no such id or the view is not a
    // LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, MineResources.id.container, "field 'container'", LinearLayout.class);
    View view;
    // Optional lookup. When the id is absent, view is null, so no listener is set and
    // followButtonView stays null. The same pattern repeats for each clickable view below.
    view = source.findViewById(MineResources.id.btn_follow);
    target.btn_follow = Utils.castView(view, MineResources.id.btn_follow, "field 'btn_follow'", P7ILoadingButton.class);
    if (view != null) {
      followButtonView = view;
      // Every clickable view calls the same target.onClick, so that method must tell them apart by
      // the clicked view's id. The debouncing listener drops clicks that follow each other too
      // closely.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(MineResources.id.btn_edit);
    target.btn_edit = Utils.castView(view, MineResources.id.btn_edit, "field 'btn_edit'", ImageView.class);
    if (view != null) {
      editButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(MineResources.id.btn_send);
    target.btn_send = Utils.castView(view, MineResources.id.btn_send, "field 'btn_send'", ImageView.class);
    if (view != null) {
      sendButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tv_nickname = Utils.findRequiredViewAsType(source, MineResources.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, MineResources.id.tv_sex, "field 'tv_sex'", EasyTextView.class);
    // recyclerView_fun and iv_up_down are optional bindings and may be left null, so fragment code
    // that uses them must check for null.
    target.recyclerView_fun = Utils.findOptionalViewAsType(source, MineResources.id.recyclerView_fun, "field 'recyclerView_fun'", RecyclerView.class);
    target.recyclerView_fun_three = Utils.findRequiredViewAsType(source, MineResources.id.recyclerView_fun_three, "field 'recyclerView_fun_three'", RecyclerView.class);
    target.iv_up_down = Utils.findOptionalViewAsType(source, MineResources.id.iv_up_down, "field 'iv_up_down'", FloatingActionButton.class);
    view = source.findViewById(MineResources.id.tv_achievement);
    target.tv_achievement = Utils.castView(view, MineResources.id.tv_achievement, "field 'tv_achievement'", EasyTextView.class);
    if (view != null) {
      achievementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tv_myIntro = Utils.findRequiredViewAsType(source, MineResources.id.tv_myIntro, "field 'tv_myIntro'", TextView.class);
    view = source.findViewById(MineResources.id.tv_popularity);
    target.tv_popularity = Utils.castView(view, MineResources.id.tv_popularity, "field 'tv_popularity'", EasyTextView.class);
    if (view != null) {
      popularityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tv_follower = Utils.findRequiredViewAsType(source, MineResources.id.tv_follower, "field 'tv_follower'", TextView.class);
    target.tv_followees = Utils.findRequiredViewAsType(source, MineResources.id.tv_followees, "field 'tv_followees'", TextView.class);
    // btn_follower and btn_followee only get a click listener; no fragment field is assigned for
    // them.
    view = source.findViewById(MineResources.id.btn_follower);
    if (view != null) {
      followerButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(MineResources.id.btn_followee);
    if (view != null) {
      followeeButtonView = view;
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
    // The target is copied to a local and the field is nulled before clearing. Because of this, a
    // second unbind hits the guard and throws instead of touching the fields again.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment keeps no view references after unbinding.
    target.container = null;
    target.btn_follow = null;
    target.btn_edit = null;
    target.btn_send = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.recyclerView_fun = null;
    target.recyclerView_fun_three = null;
    target.iv_up_down = null;
    target.tv_achievement = null;
    target.tv_myIntro = null;
    target.tv_popularity = null;
    target.tv_follower = null;
    target.tv_followees = null;

    // Listeners are removed only from views that were found and bound, matching the null checks in
    // the constructor.
    if (followButtonView != null) {
      followButtonView.setOnClickListener(null);
      followButtonView = null;
    }
    if (editButtonView != null) {
      editButtonView.setOnClickListener(null);
      editButtonView = null;
    }
    if (sendButtonView != null) {
      sendButtonView.setOnClickListener(null);
      sendButtonView = null;
    }
    if (achievementView != null) {
      achievementView.setOnClickListener(null);
      achievementView = null;
    }
    if (popularityView != null) {
      popularityView.setOnClickListener(null);
      popularityView = null;
    }
    if (followerButtonView != null) {
      followerButtonView.setOnClickListener(null);
      followerButtonView = null;
    }
    if (followeeButtonView != null) {
      followeeButtonView.setOnClickListener(null);
      followeeButtonView = null;
    }
  }
}
