/*
 * Deprecated Application subclass whose onCreate only delegates to BaseApplication.
 */
package com.mivano.p7i.umeng.base;

import com.mivano.mvpmamba.app.BaseApplication;

@Deprecated
public     class UmengApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
