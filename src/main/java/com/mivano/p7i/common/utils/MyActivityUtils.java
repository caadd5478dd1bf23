package com.mivano.p7i.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class MyActivityUtils {

    /**
     * 判断上一个activity是否制定的界面
     * @param cls
     * @return
     */
    public static boolean prevActivityIs(Class cls) {

        // Compares by class name with the entry just before the last; ActivityUtils null list or fewer than
        // two entries gives false.
        List<Activity> list = ActivityUtils.getActivityList();
        if (list == null) {
            return false;
        }

        if (list.size() < 2) {
            return false;
        }

        if (cls.getName().equals(list.get(list.size()-2).getClass().getName())) {
            return true;
        }
        return false;
    }
}
