/*
 * Prepares a vertical list screen when useListLayout returns true: initViews finds the
 * RecyclerView and SmartRefreshLayout by id, gives the list a LinearLayoutManager and inflates two
 * empty-state views for subclasses to place.
 */
package com.mivano.p7i.core.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.core.R;

/**
 * 标准列表页Activity
 */
public abstract class ListActivity extends TipDialogActivity {

    /**
     * listLayout/View
     */
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;

    /**
     * 空视图(顶部留白的)
     */
    protected View emptyTopView;

    /**
     * 空视图(默认居中的)
     */
    protected View emptyView;

    @Override
    public void initViews() {
        if (useListLayout()) {
            recyclerView = findViewById(R.id.recyclerView);
            refreshLayout = findViewById(R.id.refreshLayout);
            // If the layout has no R.id.recyclerView, nothing is configured and both empty views
            // stay null.
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

                // The list's parent only supplies layout parameters; false leaves both views
                // detached until a subclass attaches them.
                emptyTopView = getLayoutInflater().inflate(R.layout.view_empty_top_layout, (ViewGroup) recyclerView.getParent(), false);
                emptyView = getLayoutInflater().inflate(R.layout.view_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            }
        }
    }

    public abstract boolean useListLayout();
}
