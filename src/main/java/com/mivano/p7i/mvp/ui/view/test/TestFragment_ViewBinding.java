/*
 * Connects TestFragment to its inflated view. The constructor looks up the float layout into
 * notchView and looks up 19 buttons, giving each a debouncing listener that forwards the clicked
 * view to onViewClicked; unbind undoes all of this. The button references are kept in fields only
 * so that unbind can detach their listeners later. Construction happens on the UI thread once the
 * layout exists, and unbind can succeed at most once per instance.
 */
package com.mivano.p7i.mvp.ui.view.test;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.mivano.databinding.R;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null state to detect a second
   * call.
   */
  private TestFragment target;

  /**
   * Each button field holds the view found in the constructor until unbind removes its listener
   * and clears the field.
   */
  private View loginButton;

  private View debugNetworkButton;

  private View cityButton;

  private View moneyButton;

  private View rankButton;

  private View timelineButton;

  private View shareButton;

  private View feedbackButton;

  private View followButton;

  private View settingsButton;

  private View helpButton;

  private View dialogButton;

  private View searchButton;

  private View aboutButton;

  private View walletButton;

  private View mapButton;

  private View profileButton;

  private View noticeButton;

  private View appButton;

  /**
   * source is the root view that every id is searched in. Each lookup is required, so a layout
   * that lacks any of these ids fails here instead of on a later click.
   */
  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's type, and the quoted text names the field in
    // the error raised when the id is missing or the type differs.
    target.notchView = Utils.findRequiredViewAsType(source, R.id.test_float_layout, "field 'notchView'", QMUIFloatLayout.class);
    // The quoted description names the handler method in the error raised if login_button is
    // absent.
    loginButton = Utils.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any such listener until a posted task runs on the main thread, so
    // two quick taps on different buttons start only one action.
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked tells apart by its id; every listener below
        // forwards in the same way.
        target.onViewClicked(p0);
      }
    });
    debugNetworkButton = Utils.findRequiredView(source, R.id.debug_network_button, "method 'onViewClicked'");
    debugNetworkButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    cityButton = Utils.findRequiredView(source, R.id.city_button, "method 'onViewClicked'");
    cityButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    moneyButton = Utils.findRequiredView(source, R.id.money_button, "method 'onViewClicked'");
    moneyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rankButton = Utils.findRequiredView(source, R.id.rank_button, "method 'onViewClicked'");
    rankButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    timelineButton = Utils.findRequiredView(source, R.id.timeline_button, "method 'onViewClicked'");
    timelineButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    shareButton = Utils.findRequiredView(source, R.id.share_button, "method 'onViewClicked'");
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    feedbackButton = Utils.findRequiredView(source, R.id.feedback_button, "method 'onViewClicked'");
    feedbackButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    followButton = Utils.findRequiredView(source, R.id.follow_button, "method 'onViewClicked'");
    followButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    settingsButton = Utils.findRequiredView(source, R.id.settings_button, "method 'onViewClicked'");
    settingsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // help_button is bound like the rest, although onViewClicked has no branch for its id.
    helpButton = Utils.findRequiredView(source, R.id.help_button, "method 'onViewClicked'");
    helpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A quick second tap on dialog_button is dropped by the debounce, so it opens only one dialog
    // per main-thread turn.
    dialogButton = Utils.findRequiredView(source, R.id.dialog_button, "method 'onViewClicked'");
    dialogButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    searchButton = Utils.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
    searchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    aboutButton = Utils.findRequiredView(source, R.id.about_button, "method 'onViewClicked'");
    aboutButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    walletButton = Utils.findRequiredView(source, R.id.wallet_button, "method 'onViewClicked'");
    walletButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mapButton = Utils.findRequiredView(source, R.id.map_button, "method 'onViewClicked'");
    mapButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    profileButton = Utils.findRequiredView(source, R.id.profile_button, "method 'onViewClicked'");
    profileButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    noticeButton = Utils.findRequiredView(source, R.id.notice_button, "method 'onViewClicked'");
    noticeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // app_button is the last lookup; if any earlier required lookup throws, the buttons after it
    // get no listener.
    appButton = Utils.findRequiredView(source, R.id.app_button, "method 'onViewClicked'");
    appButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notchView = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep the fragment reachable. The field is then cleared so this binding holds no view
    // either.
    loginButton.setOnClickListener(null);
    loginButton = null;
    debugNetworkButton.setOnClickListener(null);
    debugNetworkButton = null;
    cityButton.setOnClickListener(null);
    cityButton = null;
    moneyButton.setOnClickListener(null);
    moneyButton = null;
    rankButton.setOnClickListener(null);
    rankButton = null;
    timelineButton.setOnClickListener(null);
    timelineButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
    followButton.setOnClickListener(null);
    followButton = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
    dialogButton.setOnClickListener(null);
    dialogButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    aboutButton.setOnClickListener(null);
    aboutButton = null;
    walletButton.setOnClickListener(null);
    walletButton = null;
    mapButton.setOnClickListener(null);
    mapButton = null;
    profileButton.setOnClickListener(null);
    profileButton = null;
    noticeButton.setOnClickListener(null);
    noticeButton = null;
    appButton.setOnClickListener(null);
    appButton = null;
  }
}
