package com.mivano.p7i.core.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.BarUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ViewUtil;

public abstract class NotchFragment extends ListFragment {

    public abstract boolean useNotchPadding();

    public abstract int notchViewId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 0 means no notch view. P7IFragment returns 0, so subclasses must override this for the
        // offset to apply. useNotchPadding() is not consulted here.
        if (notchViewId() != 0) {
            View notchView = view.findViewById(notchViewId());
            // When the stored notch flag is set, the view gets a top margin of the stored notch
            // height; otherwise it goes to BarUtils.addMarginTopEqualStatusBarHeight.
            if (SPStaticUtils.getBoolean(SharedPrefKey.IS_NOTCH.name())){
                // offset by the stored notch height
                ViewUtil.setMargins(notchView, 0 , SPStaticUtils.getInt(SharedPrefKey.NOTCH_HEIGHT.name()), 0, 0);
            } else {
                BarUtils.addMarginTopEqualStatusBarHeight(notchView);
            }
        }
    }

}
