package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ActivityUtils}, as the code calls it.
 */
public final class a_2 {
    private a_2() {
    }

    public static Activity x(Context context) {
        return ActivityUtils.getActivityByContext(context);
    }

    public static boolean O0(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }

    public static void I0(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }

    public static void c(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    public static void e(Activity activity, boolean isLoadAnim) {
        ActivityUtils.finishActivity(activity, isLoadAnim);
    }

    public static void f(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static List<Activity> D() {
        return ActivityUtils.getActivityList();
    }
}
