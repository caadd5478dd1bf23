/*
 * Detects a navigation bar from system configuration or by comparing screen heights, and reports
 * its height only when the bar is judged visible.
 */
package com.mivano.laoyoutiao;

import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;

import java.lang.reflect.Method;

public class NavigationBarUtils {
    /**
     * 判断虚拟按键栏是否存在
     * @return
     */
    public static boolean hasNavigationBar(Context mContext) {
        Resources resources = mContext.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        // getIdentifier returns 0 when the framework resource is missing, which leaves the default
        // of false.
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // A value of "1" overrides the resource to false and "0" overrides it to true; any
            // other value, or a reflection failure, keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * 获取虚拟按键栏高度
     * @return
     */
    public static int getNavigationBarHeight() {
        if (isNavigationBarShown()) {
            return BarUtils.getNavBarHeight();
        }
        return 0;
    }

    public static boolean isNavigationBarShown() {
        //根据屏幕内容实际高度 和物理高度的差值
        int physicalHeight = ScreenUtils.getScreenHeight();
        int contentHeight = ScreenUtils.getAppScreenHeight();
        // The bar counts as shown only when the gap equals the bar height exactly, for example
        // 2400 - 2268 = 132 with a bar height of 132.
        return physicalHeight - contentHeight == BarUtils.getNavBarHeight();
    }

}
