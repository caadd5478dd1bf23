/*
 * Connects a MineFragment to the views under a given root. Each required view is found by id,
 * cast, and stored in a fragment field. Clicks on btn_user, avatar and avatar_container all go to
 * the fragment's single onViewClicked through debouncing listeners. No constructor picks the root
 * by itself, so the caller must pass the fragment's inflated view, and only after inflation.
 * unbind nulls the fields and listeners and may be called only once.
 */
package com.mivano.p7i.mvp.ui.view.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.player.MyJzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared marker.
   */
  private MineFragment target;

  private View btnUserView;

  private View avatarView;

  /**
   * The only stored click view without a matching fragment field, so this reference is the one way
   * unbind can reach it.
   */
  private View avatarContainerView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // If any id is missing from the source layout or has a different type, binding stops with an
    // exception. Fields assigned before that point stay set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btn_user' and method 'onViewClicked'");
    target.btn_user = Utils.castView(view, R.id.btn_user, "field 'btn_user'", FloatingActionButton.class);
    btnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.user_bg = Utils.findRequiredViewAsType(source, R.id.user_bg, "field 'user_bg'", PanoramaImageView.class);
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", PanoramaImageView.class);
    target.parent_bg = Utils.findRequiredViewAsType(source, R.id.parent_bg, "field 'parent_bg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.personal_container = Utils.findRequiredViewAsType(source, R.id.personal_container, "field 'personal_container'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", LinearLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
    // Bound only for clicks. The description names no field, and the cast step is skipped because
    // no typed reference is kept.
    view = Utils.findRequiredView(source, R.id.avatar_container, "method 'onViewClicked'");
    avatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here because the first call already nulled this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.btn_user = null;
    target.viewPager = null;
    target.indicator = null;
    target.user_bg = null;
    target.blur = null;
    target.parent_bg = null;
    target.avatar = null;
    target.container = null;
    target.personal_container = null;
    target.panel = null;
    target.jzvdStd = null;
    target.toolBar = null;

    // Listeners are removed after the fragment fields are nulled. This still works because these
    // stored View references are separate from those fields.
    btnUserView.setOnClickListener(null);
    btnUserView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
  }
}
