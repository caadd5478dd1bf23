/*
 * Displays any page whose address arrives as the routed url extra and takes the toolbar title from
 * that page. setupViews loads url at once and turns off both refresh and load-more. It installs a
 * WebViewClient that keeps navigation inside this WebView, except for one custom scheme that is
 * handed to the system as an ACTION_VIEW intent. The title reported by the chrome client replaces
 * the blank title set at start.
 */
package com.mivano.p7i.mvp.ui.view.h5;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.SimpleActivity;

@Route(path = "/app/UrlWebViewActivity")
public class UrlWebViewActivity extends SimpleActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Autowired
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_demo;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViews() {
        webView.loadUrl(url);
        // The title stays blank until onReceivedTitle supplies the page's own title.
        toolbar.setTitle("");
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL falls back to the WebView's default handling.
                if (url == null) return false;
                try {
                    // Links with this scheme go to whatever app handles them, and returning true
                    // stops the WebView from loading them itself.
                    if (url.startsWith("sinanews://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If starting that activity throws, for example when no app handles the
                    // scheme, the link is consumed and not loaded.
                    return true;
                }
                // Every other URL is loaded into the same WebView and reported as handled, so
                // links never leave this screen.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbar.setTitle(title);
            }
        });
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
