/*
 * Binds the view with id svg_view to SplashActivity.mSvgView on construction, using the window's
 * decor view when no source is given. The field is cleared again on unbind.
 */
package com.mivano.p7i.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.android.widget.AnimatedSvgView;
import com.mivano.databinding.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashActivity activity = this.activity;
    if (activity == null) {
      // A second unbind throws, because the first one nulls the activity reference.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.activity = null;

    activity.mSvgView = null;
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;
    activity.mSvgView = Utils.findRequiredViewAsType(source, R.id.svg_view, "field \'mSvgView\'", AnimatedSvgView.class);
  }
}
