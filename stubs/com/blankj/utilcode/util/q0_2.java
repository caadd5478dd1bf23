package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link Utils}, as the code calls it.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
