package com.mivano.mvpmamba.app;

import android.app.Application;

/**
 * Base of the app's Application classes.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
