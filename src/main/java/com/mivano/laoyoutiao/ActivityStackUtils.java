/*
 * Checks whether the activity at index 1 of the list returned by ActivityUtils.getActivityList
 * matches a given class or class name; both methods return false when that list is null or holds
 * fewer than two activities.
 */
package com.mivano.laoyoutiao;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class ActivityStackUtils {

    /**
     * 判断是否为第二个Activity
     *
     * @param clazz Activity的Class对象
     * @return 是否是第二个Activity
     */
    public static boolean isSecondActivity(Class clazz) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList == null) {
            return false;
        }
        if (activityList.size() == 0) {
            return false;
        }
        if (activityList.size() == 1) {
            return false;
        }
        // Fully qualified names are compared, so a subclass of clazz does not match.
        if (clazz.getName().equals(activityList.get(1).getClass().getName())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断是否为第二个Activity
     *
     * @param className Activity的Class名称
     * @return 是否是第二个Activity
     */
    public static boolean isSecondActivityName(String className) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList == null) {
            return false;
        }
        if (activityList.size() == 0) {
            return false;
        }
        if (activityList.size() == 1) {
            return false;
        }
        // className must be the fully qualified name as returned by Class.getName, with the
        // package prefix included.
        if (className.equals(activityList.get(1).getClass().getName())) {
            return true;
        } else {
            return false;
        }
    }
}
