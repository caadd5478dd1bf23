/*
 * Shows one of four fixed agreement pages in a WebView, chosen by the routed type extra. Once type
 * is injected (isInjectEnabled returns true), setupViews enables JavaScript, turns off load-more
 * and starts a refresh. Each refresh loads the page that matches type and sets the toolbar title,
 * and the chrome client ends the refresh when the page reports full progress or a title. A type
 * that matches none of the AgreementUrl values loads nothing and leaves the title unchanged.
 */
package com.mivano.p7i.mvp.ui.view.h5;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.AgreementUrl;

@Route(path = "/app/CommonWebViewActivity")
public class CommonWebViewActivity extends SimpleActivity {

  @BindView(R.id.webView)
  WebView webView;

  /**
   * Filled from the "type" extra by the generated injector, then compared in onRefresh against the
   * AgreementUrl int values.
   */
  @Autowired
  int type;

  @Override
  public int getLayoutId() {
    return R.layout.activity_h5_demo;
  }

  @Override
  public void setupViews() {
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings().setJavaScriptEnabled(true);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.autoRefresh();
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout layout) {
        // Each branch pairs one AgreementUrl value with its page and toolbar title, so pulling
        // down again reloads the same page.
        if (type == AgreementUrl.USER_AGREEMENT.intValue()) {
          webView.loadUrl("http://docs.example/user_agreement");
          toolbar.setTitle("用户协议");
        } else if (type == AgreementUrl.USER_SECRET.intValue()) {
          webView.loadUrl("http://docs.example/user_secret");
          toolbar.setTitle("隐私保护指引");
        } else if (type == AgreementUrl.CHARGE.intValue()) {// 用户充值购买协议
          webView.loadUrl("http://docs.example/charge");
          toolbar.setTitle("用户充值购买协议");
        } else if (type == AgreementUrl.POPULARITY.intValue()){
          webView.loadUrl("http://docs.example/popularity");
          toolbar.setTitle("人气值统计管理办法");
        }
      }
    });
    // Replaces the plain chrome client set at the start of setupViews, so only these callbacks are
    // active.
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress 100 means the load is complete, so the refresh started by autoRefresh is
        // stopped.
        if (newProgress == 100) {
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Ends the refresh as soon as the page title arrives, without waiting for progress to
        // reach 100.
        refreshLayout.finishRefresh();
      }
    });
  }

  @Override
  public void loadData() {

  }

  /**
   * Keeps pull-to-refresh on, because the page is loaded only through the refresh listener.
   */
  public boolean isRefreshEnabled() {
    return true;
  }

  @Override
  public boolean isListEnabled() {
    return true;
  }

  /** The page comes as a route extra, so ARouter's injector must run for this screen. */
  @Override
  public boolean isInjectEnabled() {
    return true;
  }
}
