/*
 * Navigation callback that reacts only to interrupted routes, opening the login page with the
 * blocked route's extras. The found, lost and arrival callbacks do nothing.
 */
package com.mivano.p7i.common.interceptor;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

public class LoginRedirectCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        LogUtils.v(postcard.getPath());
        Bundle bundle = postcard.getExtras();
        // This call takes no greenChannel, but /app/LoginActivity is not in LoginInterceptor's
        // blocked list, so it passes that interceptor.
        ARouter
                .getInstance()
                .build("/app/LoginActivity")
                .with(bundle)
                .navigation();
    }
}
