package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ActivityUtils}, as the code calls it.
 */
public final class a {
    private a() {
    }

    public static void a(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    public static void a(Activity activity, boolean isLoadAnim) {
        ActivityUtils.finishActivity(activity, isLoadAnim);
    }

    public static void a(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static Activity a(Context context) {
        return ActivityUtils.getActivityByContext(context);
    }

    public static void a(Activity activity, Intent intent, int requestCode) {
        ActivityUtils.startActivityForResult(activity, intent, requestCode);
    }

    public static boolean b(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }

    public static List<Activity> c() {
        return ActivityUtils.getActivityList();
    }
}
