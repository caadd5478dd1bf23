package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link ResourceUtils}, as the code calls it.
 */
public final class Y_2 {
    private Y_2() {
    }

    public static int g(String name) {
        return ResourceUtils.getDrawableIdByName(name);
    }

    public static Drawable f(int id) {
        return ResourceUtils.getDrawable(id);
    }
}
