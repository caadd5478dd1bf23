package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link BarUtils}, as the code calls it.
 */
public final class f_2 {
    private f_2() {
    }

    public static void a(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    public static int b() {
        return BarUtils.getNavBarHeight();
    }

    public static View b(Activity activity, int color) {
        return BarUtils.setStatusBarColor(activity, color);
    }

    public static int c() {
        return BarUtils.getStatusBarHeight();
    }

    public static boolean d(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    public static int i() {
        return BarUtils.getNavBarHeight();
    }

    public static int k() {
        return BarUtils.getStatusBarHeight();
    }

    public static boolean q(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    public static View D(Activity activity, int color) {
        return BarUtils.setStatusBarColor(activity, color);
    }

    public static void L(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }

    public static void O(Window window, boolean isVisible) {
        BarUtils.setStatusBarVisibility(window, isVisible);
    }
}
