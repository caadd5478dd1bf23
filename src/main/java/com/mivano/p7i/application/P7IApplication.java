package com.mivano.p7i.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.mivano.p7i.di.AppComponent;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The process Application named by the manifest: sets up the libraries the code uses from the
 * start (utilities, logging, routing), and the dagger.android host that injects the screens the app
 * component knows.
 */
public class P7IApplication extends Application implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> activityInjector;

    /**
     * The route tables ARouter's compiler wrote into com.alibaba.android.arouter.routes, its own
     * ones first. ARouter finds them by scanning the APK's dex files, or through the build plugin
     * that registers them by name; neither exists here, so they are registered by name before init.
     */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi",
            "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app",
            "ARouter$$Root$$module_detail",
            "ARouter$$Root$$module_mine",
            "ARouter$$Root$$module_order",
            "ARouter$$Root$$module_plate",
            "ARouter$$Root$$module_publish",
            "ARouter$$Providers$$module_plate",
            "ARouter$$Interceptors$$module_common",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerRouteTables();
        ARouter.init(this);
        AppComponent.builder().application(this).build().inject2(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityInjector;
    }

    private static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                String name = "com.alibaba.android.arouter.routes." + table;
                if (isInBuild(name)) {
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route registry is not available", e);
        }
    }

    private static boolean isInBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
