/*
 * Binds the views of a MineFragment's layout to its fields and sends clicks on three views to its
 * onViewClicked. The constructor looks up each view by id under the given root view and fails for
 * any required view that is missing. unbind reverses the work: it clears every field and click
 * listener, and it may run only once.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.widget.MyJzvdStd;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * These three view fields keep the clickable views, so unbind can remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View viewBtnUser;

  private View viewAvatar;

  private View viewAvatarContainer;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is of another type, and the
    // string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, MineResources.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    // btn_user is both a field and a click source, so the view is found once, kept in the local
    // view for the listener, and cast into the field.
    target.btn_user = Utils.castView(view = Utils.findRequiredView(source, MineResources.id.btn_user, "field 'btn_user' and method 'onViewClicked'"), MineResources.id.btn_user, "field 'btn_user'", FloatingActionButton.class);
    viewBtnUser = view;
    // A debouncing listener, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });

    target.viewPager = Utils.findRequiredViewAsType(source, MineResources.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, MineResources.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.user_bg = Utils.findRequiredViewAsType(source, MineResources.id.user_bg, "field 'user_bg'", PanoramaImageView.class);
    target.blur = Utils.findRequiredViewAsType(source, MineResources.id.blur, "field 'blur'", PanoramaImageView.class);
    target.parent_bg = Utils.findRequiredViewAsType(source, MineResources.id.parent_bg, "field 'parent_bg'", FrameLayout.class);

    target.avatar = Utils.castView(view = Utils.findRequiredView(source, MineResources.id.avatar, "field 'avatar' and method 'onViewClicked'"), MineResources.id.avatar, "field 'avatar'", ShapeableImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.container = Utils.findRequiredViewAsType(source, MineResources.id.container, "field 'container'", FrameLayout.class);
    target.personal_container = Utils.findRequiredViewAsType(source, MineResources.id.personal_container, "field 'personal_container'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, MineResources.id.panel, "field 'panel'", LinearLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, MineResources.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
    target.toolBar = Utils.findRequiredViewAsType(source, MineResources.id.toolBar, "field 'toolBar'", MaterialToolbar.class);

    // avatar_container has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, MineResources.id.avatar_container, "method 'onViewClicked'");
    viewAvatarContainer = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the old view tree.
    target.refreshLayout = null;
    target.btn_user = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.user_bg = null;
    target.blur = null;
    target.parent_bg = null;
    target.avatar = null;
    target.container = null;
    target.personal_container = null;
    target.panel = null;
    target.jzvdStd = null;
    target.toolBar = null;

    // Listeners are removed through the kept views, because the fragment's own fields are already
    // null at this point.
    viewBtnUser.setOnClickListener(null);
    viewBtnUser = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAvatarContainer.setOnClickListener(null);
    viewAvatarContainer = null;
  }
}
