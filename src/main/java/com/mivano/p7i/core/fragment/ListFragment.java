/*
 * Prepares the common pieces of a list screen from the fragment's root view. When hasRecyclerView
 * is true, it finds the recycler and refresh layout, wraps the recycler in a StateAdapter and
 * inflates the empty and empty-top views. When hasNeedLoginView is true, it inflates the login
 * prompt. These views are only inflated here, not added to any parent. setEmptyText and
 * showEmptyImage act on the empty view, so they need hasRecyclerView true and initViews already
 * run.
 */
package com.mivano.p7i.core.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.core.R;
import com.mivano.p7i.widget.adapter.StateAdapter;

public abstract class ListFragment extends LazyLoadFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StateAdapter adapter;
    protected View emptyView, emptyTopView;
    protected TextView emptyTitle, emptySubtitle;
    private ImageView emptyImage;
    private LinearLayout needLoginContainer;
    protected View needLoginView;

    public abstract boolean hasRecyclerView();
    public abstract boolean hasNeedLoginView();

    @Override
    public void initViews(@NonNull View view) {

        if (hasRecyclerView()) {
            recyclerView = view.findViewById(R.id.recyclerView);
            adapter = new StateAdapter(getLayoutInflater(), recyclerView);
            // Inflated with the recycler's parent as root but not attached, so the views get that
            // parent's layout params and stay detached until placed.
            emptyTopView = getLayoutInflater().inflate(R.layout.view_empty_top_layout, (ViewGroup) recyclerView.getParent(), false);
            emptyView = getLayoutInflater().inflate(R.layout.view_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            emptyTitle = emptyView.findViewById(R.id.tv_empty_title);
        }

        // The login view is also inflated against the recycler's parent, so it depends on
        // recyclerView having been found above.
        if (hasNeedLoginView()) {
            // login view
            needLoginView = getLayoutInflater().inflate(R.layout.view_need_login_layout, (ViewGroup) recyclerView.getParent(), false);
        }
    }

    public void setEmptyText(CharSequence title) {
        emptyTitle.setText(title);
    }

    public void showEmptyImage() {
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyImage.setVisibility(View.VISIBLE);
    }

    @Deprecated
    public void initNeedLoginContainer() {
        // Needs needLoginView, so hasNeedLoginView() must be true. Replaces the container's params
        // with FrameLayout params pinned to the top, with its top margin taken from ConvertUtils.dp2px(50.0F).
        needLoginContainer = needLoginView.findViewById(R.id.need_login_container);
        FrameLayout.LayoutParams needLoginParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        needLoginParams.gravity = Gravity.TOP;
        // dp2px scales by screen density, so at density 3.0 the margin is 150 px.
        needLoginParams.topMargin = ConvertUtils.dp2px(50.0F);
        needLoginContainer.setLayoutParams(needLoginParams);
    }

}
