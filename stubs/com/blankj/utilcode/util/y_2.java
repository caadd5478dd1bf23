package com.blankj.utilcode.util;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link DeviceUtils}, as the code calls it.
 */
public final class y_2 {
    private y_2() {
    }

    public static String b() {
        return DeviceUtils.getAndroidID();
    }

    public static String d() {
        return DeviceUtils.getMacAddress();
    }

    public static String j() {
        return DeviceUtils.getManufacturer();
    }

    public static String k() {
        return DeviceUtils.getModel();
    }

    public static int l() {
        return DeviceUtils.getSDKVersionCode();
    }

    public static String m() {
        return DeviceUtils.getSDKVersionName();
    }

    public static String o() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
