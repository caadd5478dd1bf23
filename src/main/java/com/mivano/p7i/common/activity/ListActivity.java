/*
 * Provides the initViews hook: when lists are enabled it looks up a RecyclerView and a refresh
 * layout by fixed ids, and gives the RecyclerView an empty-page helper and a vertical linear
 * layout.
 */
package com.mivano.p7i.common.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.common.ResourceIds;
import com.mivano.p7i.common.widget.page.EmptyPageView;

public abstract class ListActivity extends DialogActivity {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected EmptyPageView pageHelper;

    @Override
    public void initViews() {
        // With lists disabled, all three fields stay null.
        if (!isListEnabled())
            return;

        recyclerView = findViewById(ResourceIds.id.recyclerView);
        refreshLayout = findViewById(ResourceIds.id.refreshLayout);

        // The page helper and the layout manager are only set up when the RecyclerView exists;
        // refreshLayout is looked up but not used here.
        if (recyclerView != null) {
            pageHelper = new EmptyPageView(getLayoutInflater(), recyclerView);
            pageHelper.hideImage();
            pageHelper.hideRetryButton();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    protected void onListInitialized() {
    }

    public abstract boolean isListEnabled();
}
