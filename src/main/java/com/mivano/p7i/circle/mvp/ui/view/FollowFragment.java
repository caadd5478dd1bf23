/*
 * Shows the DynamicEntity feed in a refreshable list backed by DynamicFeedPresenter, and acts as
 * that presenter's view. Pull-to-refresh resets the presenter's page and reloads. Load-more
 * advances the page unless the presenter has recorded that there is no more data. The presenter
 * calls back with showDynamicList for page 1 or appendDynamicList for later pages. Scrolling posts
 * ShowAndHideBottomBarEvent, tapping an item opens an answer or question detail depending on its
 * type, and data loads automatically only when the user session is not logged out.
 */
package com.mivano.p7i.circle.mvp.ui.view;

import app.listener2.OnItemChildClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.circle.R;
import com.mivano.p7i.circle.mvp.presenter.DynamicFeedPresenter;
import com.mivano.p7i.circle.mvp.ui.view.adapter.provider.DynamicAdapter;
import com.mivano.p7i.common.animation.ScaleInAnimation;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.divider.DividerFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import contract.DynamicFeedContract.DynamicFeedView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.LayoutCallback;
import app.listener.StateListener;

public class FollowFragment extends PresenterFragment<DynamicFeedPresenter> implements DynamicFeedView {

    /**
     * Created in initViews; the view callbacks below assume initViews has already run.
     */
    private DynamicAdapter dynamicAdapter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dynamicAdapter = new DynamicAdapter();
        dynamicAdapter.setAdapterAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(dynamicAdapter);
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A threshold of 8 pixels ignores small movements: a dy of 12 posts true, a dy of
                // -12 posts false, and a dy of 5 posts nothing.
                if (dy > 8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (dy < -8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }
        });
        dynamicAdapter.setOnItemClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only DynamicEntity items.
                DynamicEntity dynamicEntity = (DynamicEntity) adapter.getItem(position);
                // Answer and approval items open the answer detail by getAid. Useful-question,
                // question and plate-question items open the question detail by getId. Any other
                // type does nothing.
                if (dynamicEntity.getType().equals(ActionEventType.ANSWER.getCode())) {
                    ArouterNavigator.openSingleAnswerDetail(dynamicEntity.getAid());
                } else if (dynamicEntity.getType().equals(ActionEventType.APPROVAL.getCode())) {
                    ArouterNavigator.openSingleAnswerDetail(dynamicEntity.getAid());
                } else if (dynamicEntity.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())) {

                    ArouterNavigator.openQuestionDetail(dynamicEntity.getId());
                } else if (dynamicEntity.getType().equals(ActionEventType.QUESTION.getCode())) {
                    ArouterNavigator.openQuestionDetail(dynamicEntity.getId());
                } else if (dynamicEntity.getType().equals(ActionEventType.PLATE_QUESTION.getCode())) {
                    ArouterNavigator.openQuestionDetail(dynamicEntity.getId());
                }

            }
        });

        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout layout) {
                // resetPage must run before loadFeed, because loadFeed reads the page when it
                // builds the request, and page 1 is what makes the result replace the list.
                presenter.resetPage();
                presenter.loadFeed();
            }
        });

        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout refresh) {
                // Once a page has come back empty, the presenter's no-more-data flag blocks
                // further requests; the page is advanced only when a request is actually made.
                if (!presenter.isNoMoreData()) {
                    presenter.nextPage();
                    presenter.loadFeed();
                }
            }
        });
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_my_feed_layout;
    }

    @Override
    protected void loadData() {
        if (!UserSession.isLoggedOut()) {
            // autoRefresh starts the refresh animation and fires the refresh listener above, so
            // the first page loads through the same path as a pull.
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void showDynamicList(List<DynamicEntity> dynamicEntities) {
        // Hands the first page, already sorted newest first by the presenter, to ListLoadUtils
        // together with the empty page's root view.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, dynamicAdapter, emptyPage.getRootView(), dynamicEntities);

    }



    @Override
    public void appendDynamicList(List<DynamicEntity> dynamicEntities) {
        // Later pages are appended through ListLoadUtils without the empty view.
        ListLoadUtils.loadMoreList(refreshLayout, dynamicAdapter, dynamicEntities);

    }

    @Override
    public void showLoading() {
    }

    /**
     * Called from the presenter after each feed request. It finishes the refresh and load-more
     * indicators and clears the layout's no-more-data state.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }


}
