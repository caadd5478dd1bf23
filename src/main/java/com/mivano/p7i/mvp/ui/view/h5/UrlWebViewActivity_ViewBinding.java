/*
 * Binds UrlWebViewActivity's webView and refreshLayout fields to their layout ids inside the
 * activity's decor view, and clears both on unbind. Each lookup fails at once, naming the field,
 * when the view is missing or of the wrong type, so the layout must keep both ids and types.
 */
package com.mivano.p7i.mvp.ui.view.h5;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.databinding.R;

public class UrlWebViewActivity_ViewBinding implements Unbinder {
  private UrlWebViewActivity target;

  @UiThread public UrlWebViewActivity_ViewBinding(UrlWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UrlWebViewActivity_ViewBinding(UrlWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    UrlWebViewActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws rather than touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.refreshLayout = null;
  }
}
