package com.mivano.p7i.core.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.f_2;
import com.gyf.immersionbar.i_2;
import com.qmuiteam.qmui.g.o_2;

import d.e.a.j_2;

/**
 * 刘海屏Activity
 */
public abstract class NotchActivity extends PermissionsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has already run every init hook in BaseActivity, so these window changes
        // apply after the content view is set.
        super.onCreate(savedInstanceState);
        if (isNotchFullscreen()) {
            o_2.d(getActivity());
        }
        if (shouldFitStatusBar()) {
            f_2.b(getActivity(), -1);
        }
        // Logs the notch height only when the subclass opts in.
        if (shouldLogNotchHeight()) {
            j_2.c("刘海高度:" + i_2.d(getActivity()));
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
