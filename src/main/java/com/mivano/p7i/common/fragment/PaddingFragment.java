/*
 * Moves a chosen view clear of the status bar or the notch once the fragment's view exists.
 */
package com.mivano.p7i.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.blankj.utilcode.util.BarUtils;

public abstract class PaddingFragment extends RecyclerFragment {
    /**
     * @return Padding 视图 ID，0 表示不处理
     */
    public abstract int getPaddingViewId();

    public abstract boolean useStatusBarPadding();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An id of 0 skips the whole step; any other id is looked up in the fragment's own root
        // view.
        if (getPaddingViewId() != 0) {
            View paddingView;
            paddingView = view.findViewById(getPaddingViewId());

            // 刘海屏时以保存的刘海高度作为顶部内边距
            if (SPStaticUtils.getBoolean(SharedPrefKey.IS_NOTCH.name())) {
                // When the stored notch flag is true, the top padding is set to the stored notch
                // height and the other three sides to 0. Otherwise the view gets a top margin
                // equal to the status bar height instead of padding.
                ViewVisibilityUtils.setPadding(paddingView, 0, SPStaticUtils.getInt(SharedPrefKey.NOTCH_HEIGHT.name()), 0, 0);
            } else {
                BarUtils.addMarginTopEqualStatusBarHeight(paddingView);
            }
        }
    }
}
