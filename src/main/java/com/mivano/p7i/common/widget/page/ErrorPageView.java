/*
 * Builds an error page from view_error_layout with an image, a title and a retry button, each
 * found once in the constructor. The image is forced visible at creation and can only be hidden
 * afterwards. The retry button keeps whatever visibility the layout gives it. getRootView and
 * getTopAlignedView return the same view; the latter first gives it full-width, wrap-height,
 * top-gravity FrameLayout params with a 50 dp top margin.
 */
package com.mivano.p7i.common.widget.page;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.common.ResourceIds;

public class ErrorPageView {
    private View rootView;
    private ImageView imageView;
    private MaterialButton retryButton;
    protected TextView titleView;

    public ErrorPageView(LayoutInflater inflater, RecyclerView recyclerView) {
        // attachToRoot is false: the parent only shapes the params, and the caller adds the view
        // itself.
        rootView = inflater.inflate(ResourceIds.layout.view_error_layout, (ViewGroup) recyclerView.getParent(), false);

        imageView = rootView.findViewById(ResourceIds.id.error_image);
        retryButton = rootView.findViewById(ResourceIds.id.retry);
        imageView.setVisibility(View.VISIBLE);
        titleView = rootView.findViewById(ResourceIds.id.tv_error_title);
    }

    public View getRootView() {
        return rootView;
    }

    public MaterialButton getRetryButton() {
        return retryButton;
    }

    public View getTopAlignedView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = ConvertUtils.dp2px(50); // 设置顶部间距
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    public void hideImage(){
        imageView.setVisibility(View.GONE);
    }
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
