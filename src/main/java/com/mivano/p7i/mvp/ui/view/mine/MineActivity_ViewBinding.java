/*
 * Connects a MineActivity to its layout. The constructor looks up each required view by resource
 * id, casts it to the declared type and stores it in the activity's fields. Clicks on the avatar
 * and btn_user views go to the activity's single onViewClicked through debouncing listeners.
 * unbind reverses all of this by nulling every field and clearing both click listeners, and it
 * works only once per binding. The one-argument constructor searches the window's decor view, so
 * the activity's layout must already be in the window when it runs.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.player.MyJzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MineActivity target;

  /**
   * Kept apart from target.avatar so that unbind can still clear the click listener after the
   * activity field has been nulled.
   */
  private View avatarView;

  private View btnUserView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view has another type.
    // The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", PanoramaImageView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.user_bg = Utils.findRequiredViewAsType(source, R.id.user_bg, "field 'user_bg'", PanoramaImageView.class);
    target.parent_bg = Utils.findRequiredViewAsType(source, R.id.parent_bg, "field 'parent_bg'", FrameLayout.class);
    View view;
    // Fetched as a plain View first because the same view serves both a field and a click binding;
    // the typed cast comes next.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    // Both click bindings go to the one onViewClicked, which has to tell the views apart by their
    // id. The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.personal_container = Utils.findRequiredViewAsType(source, R.id.personal_container, "field 'personal_container'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btn_user' and method 'onViewClicked'");
    target.btn_user = Utils.castView(view, R.id.btn_user, "field 'btn_user'", FloatingActionButton.class);
    btnUserView = view;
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
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call hits the check above and throws instead of
    // nulling the fields again.
    this.target = null;

    target.refreshLayout = null;
    target.blur = null;
    target.jzvdStd = null;
    target.viewPager = null;
    target.indicator = null;
    target.user_bg = null;
    target.parent_bg = null;
    target.avatar = null;
    target.container = null;
    target.personal_container = null;
    target.panel = null;
    target.btn_user = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;
  }
}
