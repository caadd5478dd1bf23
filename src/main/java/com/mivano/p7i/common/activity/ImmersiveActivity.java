/*
 * Sets up the status bar around onCreate: one step before the superclass creates and inflates the
 * activity, and up to three after it, each chosen by a subclass flag.
 */
package com.mivano.p7i.common.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public abstract class ImmersiveActivity extends PermissionActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 19 and older the status bar flag is added to the window before super.onCreate
        // sets the content view; newer versions instead get light status bar mode, with dark
        // icons.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            BarUtils.setStatusBarLightMode(this, true);
        }

        super.onCreate(savedInstanceState);

        // These run after super.onCreate, so the layout is already set; with both flags true,
        // translucency is applied first and the white colour second.
        if (shouldTranslucentStatusBar())
            QMUIStatusBarHelper.translucent(getActivity());

        if (shouldSetStatusBarColor())
            BarUtils.setStatusBarColor(getActivity(), Color.WHITE);

        if (shouldLogNotchHeight()) {
            Logger.i("刘海高度:" + ImmersionBar.getNotchHeight(getActivity()));
        }
    }

    public abstract boolean shouldLogNotchHeight();

    public abstract int getThemeColor();

    public abstract boolean shouldTranslucentStatusBar();

    public abstract boolean shouldSetStatusBarColor();
}
