/*
 * Shows a paged list of news items for one area code in a RecyclerView inside a pull-to-refresh
 * layout, and opens an item's URL in a web view when it is tapped. The area code comes from the
 * arguments Bundle that newInstance builds. Pull-to-refresh resets the presenter's page before
 * loading, and load-more advances it first. The presenter then hands results back through
 * showRefreshedNews or showMoreNews.
 */
package com.mivano.p7i.plate.mvp.ui.view;

import app.listener.LayoutCallback;
import app.listener.StateListener;
import app.listener2.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import contract.NewsListContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.common.adapter.MapNewsAdapter;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.plate.R;
import com.mivano.p7i.plate.mvp.presenter.NewsListPresenter;

import java.util.List;

public class NewsFragment extends PresenterFragment<NewsListPresenter> implements NewsListContract.View {

    private MapNewsAdapter adapter;
    private String areaCode;

    /**
     * Use this factory, because initViews reads the code back under the same "areaCode" key and
     * needs the arguments Bundle to be set.
     */
    public static NewsFragment newInstance(String code) {
        Bundle bundle = new Bundle();
        NewsFragment fragment = new NewsFragment();
        bundle.putString("areaCode", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // getArguments() is dereferenced directly, so the fragment must have arguments, as
        // newInstance provides.
        areaCode = getArguments().getString("areaCode");
        adapter = new MapNewsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout layout) {
                // The page is reset before the request, so a refresh reloads from the presenter's
                // first page instead of the page that load-more reached.
                presenter.resetPage();
                presenter.loadNews(areaCode);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout layout) {
                // Skipping while a request is in flight keeps the page counter from advancing
                // twice before one response arrives.
                if (presenter.isRequesting()) {
                    return;
                }
                presenter.nextPage();
                presenter.loadNews(areaCode);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int pos) {
                // The clicked row's NewsEntity is fetched by position from the adapter that raised
                // the click.
                NewsEntity data = (NewsEntity) baseAdapter.getItem(pos);
                ArouterNavigator.openUrlWebView(data.getUrl());
            }
        });
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    protected void loadData() {
        // The initial load uses whatever page the presenter currently holds, with no reset or
        // advance.
        presenter.loadNews(areaCode);
    }

    @Override
    public void showRefreshedNews(List<NewsEntity> entities) {
        // The empty-page view is passed along only with refresh results, not with load-more
        // results.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, emptyPage.getEmptyView(), entities);
    }

    @Override
    public void showMoreNews(List<NewsEntity> entities) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, entities);
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }


    @Override
    public void onLoadFailed() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
