/*
 * Reports whether the device shows an on-screen navigation bar. The framework's
 * config_showNavigationBar bool is read first. The qemu.hw.mainkeys system property then overrides
 * it, read through reflection on SystemProperties.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Method;

public class NavBarUtils
{

    /*判断是否有虚拟按键*/
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // A name that is not found gives 0, which leaves the default false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // If the reflective call fails, the resource value stands.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
}
