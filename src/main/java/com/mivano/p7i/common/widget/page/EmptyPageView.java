/*
 * Builds an empty-state page from view_empty_layout for a list screen. The image, title and retry
 * button are looked up once in the constructor and then changed through the setters. Every getter
 * returns the same inflated root, so layout params set by getTopAlignedView stay on it for any
 * later caller of getRootView or getEmptyView. The retry button starts hidden, and the caller
 * reaches it through getRetryButton.
 */
package com.mivano.p7i.common.widget.page;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.common.ResourceIds;

public class EmptyPageView {
    private View rootView;
    private AppCompatImageView imageView;
    protected TextView titleView;

    private MaterialButton retryButton;

    public EmptyPageView(LayoutInflater inflater, RecyclerView recyclerView) {
        // The RecyclerView's parent is passed only so the layout's root attributes become layout
        // params. With attachToRoot false the view is not added to that parent, so the caller must
        // place it.
        rootView = inflater.inflate(ResourceIds.layout.view_empty_layout, (ViewGroup) recyclerView.getParent(), false);

        imageView = rootView.findViewById(ResourceIds.id.empty_image);
        retryButton = rootView.findViewById(ResourceIds.id.retry);
        retryButton.setVisibility(View.GONE);
        titleView = rootView.findViewById(ResourceIds.id.tv_title);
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
        // dp2px scales by screen density, so 50 dp comes to about 150 px at density 3.0.
        layoutParams.topMargin = ConvertUtils.dp2px(50); // 设置顶部间距
        // Replaces the params on the shared root, so they hold for every getter from now on.
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
    }

    public void hideImage(){
        imageView.setVisibility(View.GONE);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void showImage() {
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty page to hand to an adapter as its empty view (the same view as getRootView()).
     */
    public View getEmptyView() {
        return rootView;
    }
}
