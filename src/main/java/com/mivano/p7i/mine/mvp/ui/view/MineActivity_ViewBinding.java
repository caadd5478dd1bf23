/*
 * Binds a MineActivity's view fields by looking up each required view by resource id under a
 * source view and casting it to the field's type. Clicks on the avatar and the user button are
 * routed to the activity's onViewClicked. The binding keeps the target and those two views so
 * unbind can null every bound field and detach both listeners; unbind works once per binding.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.widget.MyJzvdStd;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private MineActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the avatar.
   */
  private View avatarView;

  private View btnUserView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need the raw View for their listeners as well as
    // the typed field.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, MineResources.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.blur = Utils.findRequiredViewAsType(source, MineResources.id.blur, "field 'blur'", PanoramaImageView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, MineResources.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
    target.viewPager = Utils.findRequiredViewAsType(source, MineResources.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, MineResources.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.user_bg = Utils.findRequiredViewAsType(source, MineResources.id.user_bg, "field 'user_bg'", PanoramaImageView.class);
    target.parent_bg = Utils.findRequiredViewAsType(source, MineResources.id.parent_bg, "field 'parent_bg'", FrameLayout.class);
    // The description names both the field and the method so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, MineResources.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, MineResources.id.avatar, "field 'avatar'", ShapeableImageView.class);
    avatarView = view;
    // Each listener captures the final target and passes the clicked view, so onViewClicked must
    // tell avatar from btn_user by the view it receives.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, MineResources.id.container, "field 'container'", FrameLayout.class);
    target.personal_container = Utils.findRequiredViewAsType(source, MineResources.id.personal_container, "field 'personal_container'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, MineResources.id.panel, "field 'panel'", LinearLayout.class);
    view = Utils.findRequiredView(source, MineResources.id.btn_user, "field 'btn_user' and method 'onViewClicked'");
    target.btn_user = Utils.castView(view, MineResources.id.btn_user, "field 'btn_user'", FloatingActionButton.class);
    btnUserView = view;
    btnUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind fails here rather than touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.blur = null;
    target.jzvdStd = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.user_bg = null;
    target.parent_bg = null;
    target.avatar = null;
    target.container = null;
    target.personal_container = null;
    target.panel = null;
    target.btn_user = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;
  }
}
