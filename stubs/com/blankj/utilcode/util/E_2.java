package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in: the obfuscated name of AndroidUtilCode's {@link FragmentUtils}, as the code calls it.
 */
public final class E_2 {
    private E_2() {
    }

    public static void T0(Fragment show, Fragment hide) {
        FragmentUtils.showHide(show, hide);
    }

    public static void u(FragmentManager fm, Fragment[] adds, int containerId, int showIndex) {
        FragmentUtils.add(fm, adds, containerId, showIndex);
    }
}
