/*
 * Sets up an optional list page. When a subclass reports a list view, initViews finds the
 * RecyclerView and the refresh layout in the root view and builds the error, loading and empty
 * page views on the list.
 */
package com.mivano.p7i.common.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.common.R;
import com.mivano.p7i.common.widget.page.EmptyPageView;
import com.mivano.p7i.common.widget.page.ErrorPageView;
import com.mivano.p7i.common.widget.page.LoadingPageView;

public abstract class RecyclerFragment extends LazyLoadFragment {
    /** 数据加载错误页面 */
    protected ErrorPageView errorPage;
    /** 数据加载中页面 */
    protected LoadingPageView loadingPage;
    /** 数据为空页面 */
    protected EmptyPageView emptyPage;
    /** 列表刷新功能 */
    protected SmartRefreshLayout refreshLayout;
    /** 列表视图 */
    protected RecyclerView recyclerView;

    /**
     * 【子类】是否开启列表视图
     *
     * @return true-开启列表视图; false反之
     */
    public abstract boolean hasRecyclerView();

    /**
     * 【子类】是否开启列表刷新功能
     *
     * @return true-开启刷新; false反之
     */
    public abstract boolean isRefreshEnabled();

    /**
     * @param view 根布局视图
     */
    @Override
    public void initViews(@NonNull View view) {
        // When hasRecyclerView is false, all five fields stay null, so subclasses must check it
        // before touching them. When it is true, the layout must contain views with the ids
        // recyclerView and refreshLayout.
        if (hasRecyclerView()) {
            recyclerView = view.findViewById(R.id.recyclerView);
            // Each page view receives recyclerView, so the list must be looked up before these
            // three lines.
            errorPage = new ErrorPageView(getLayoutInflater(), recyclerView);
            loadingPage = new LoadingPageView(getLayoutInflater(), recyclerView);
            emptyPage = new EmptyPageView(getLayoutInflater(), recyclerView);

            refreshLayout = view.findViewById(R.id.refreshLayout);
        }

        isRefreshEnabled();
    }
    
    @Deprecated
    public void adjustTopMargin() {
        // 仅构造布局参数，未应用到任何视图
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        // 50 dp converted to pixels; at a density of 3 this gives 150 px.
        layoutParams.topMargin = ConvertUtils.dp2px(50.0F);
    }

}
