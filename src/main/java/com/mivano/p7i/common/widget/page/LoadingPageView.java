/*
 * Builds a loading page from view_loading_layout around an AVLoadingIndicatorView. Both getters
 * start the indicator's animation and return the same root, which the caller adds where the list
 * would be. getTopAlignedLoadingView also pins it to the top of a FrameLayout with a 50 dp margin.
 */
package com.mivano.p7i.common.widget.page;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.mivano.p7i.common.ResourceIds;

public class LoadingPageView {
    private View rootView;
    private AVLoadingIndicatorView loadingIndicator;
    protected TextView titleView;

    public LoadingPageView(LayoutInflater inflater, RecyclerView recyclerView) {
        rootView = inflater.inflate(ResourceIds.layout.view_loading_layout, (ViewGroup) recyclerView.getParent(), false);
        loadingIndicator = rootView.findViewById(ResourceIds.id.AVLoadingIndicatorView);
    }

    /**
     * Leaves the root's layout params as they are, unlike getTopAlignedLoadingView.
     */
    public View startLoadingAndGetRootView() {
        loadingIndicator.show();
        return rootView;
    }

    public View getTopAlignedLoadingView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = ConvertUtils.dp2px(50); // 设置顶部间距
        rootView.setLayoutParams(layoutParams);
        loadingIndicator.show(); // 开始加载动画
        return rootView;
    }
}
