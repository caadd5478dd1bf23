package com.mivano.p7i.common.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.L_2;

import com.qmuiteam.qmui.util.q_2;

public abstract class ImmersiveActivity extends PermissionActivity {
    @Override
    protected void onCreate(@L_2 Bundle savedInstanceState) {
        // API 19 and below get a translucent status bar through the window flag. Newer versions
        // use the utility call. Both run before setContentView.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            com.blankj.utilcode.util.f_2.L(this, true);
        }

        super.onCreate(savedInstanceState);

        // These run after super.onCreate, so the content view is already set.
        if (shouldTranslucentStatusBar())
            q_2.t(getActivity());

        if (shouldSetStatusBarColor())
            com.blankj.utilcode.util.f_2.D(getActivity(), Color.WHITE);

        if (shouldLogNotchHeight()) {
            com.orhanobut.logger.j_2.g("刘海高度:" + com.gyf.immersionbar.i_2.r0(getActivity()));
        }
    }

    public abstract boolean shouldLogNotchHeight();

    public abstract int getThemeColor();

    public abstract boolean shouldTranslucentStatusBar();

    public abstract boolean shouldSetStatusBarColor();
}
