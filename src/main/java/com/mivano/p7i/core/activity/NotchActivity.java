/*
 * Applies status-bar and notch settings, driven by abstract hooks, after the parent onCreate
 * chain, and so after every init hook has run. A fullscreen answer makes the status bar
 * translucent, fitting sets its color and logging prints the notch height. getNotchStyle is not
 * read here.
 */
package com.mivano.p7i.core.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import com.orhanobut.logger.Logger;

/**
 * 刘海屏Activity
 */
public abstract class NotchActivity extends PermissionsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both translucency and color are applied if both hooks return true, color last.
        if (isNotchFullscreen()) {
            QMUIStatusBarHelper.translucent(getActivity());
        }
        if (shouldFitStatusBar()) {
            BarUtils.setStatusBarColor(getActivity(), -1);
        }
        if (shouldLogNotchHeight()) {
            Logger.i("刘海高度:" + ImmersionBar.getNotchHeight(getActivity()));
        }
    }

    /**
     * 是否打印刘海高度
     */
    public abstract boolean shouldLogNotchHeight();

    /**
     * 刘海样式
     */
    public abstract int getNotchStyle();

    /**
     * 是否需要全面屏
     */
    public abstract boolean isNotchFullscreen();

    /**
     * 是否设置状态栏
     */
    public abstract boolean shouldFitStatusBar();
}
