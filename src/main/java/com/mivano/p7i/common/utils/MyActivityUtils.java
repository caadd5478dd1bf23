package com.mivano.p7i.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.a;

import java.util.List;

public class MyActivityUtils {

    /**
     * 判断上一个activity是否制定的界面
     * @param cls
     * @return
     */
    public static boolean prevActivityIs(Class cls) {

        // Compares by class name with the entry just before the last; a null list or fewer than
        // two entries gives false.
        List<Activity> list = a.c();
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
