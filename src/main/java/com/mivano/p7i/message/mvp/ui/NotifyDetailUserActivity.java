/*
 * Shows a paged, pull-to-refresh list of users for one follow notification through
 * FollowPresenter. setupViews passes NOTIFY_ID and the caller's ITEM_POS on, then wires refresh,
 * load-more and row child clicks. loadData starts the first refresh and marks the follow
 * notification read. read() returns the item position with result code 100002, like
 * NotifyDetailCommonActivity.
 */
package com.mivano.p7i.message.mvp.ui;

import mvp.contract.FollowContract;

import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.listener2.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.message.R;
import com.mivano.p7i.message.mvp.presenter.FollowPresenter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.UserInfoAdapter;

import java.util.List;

/**
 * 粉丝页面
 */
public class NotifyDetailUserActivity extends PresenterActivity<FollowPresenter> implements FollowContract.FollowView {
    /**
     * Built with the activity, so it already exists when setupViews attaches it to the list.
     */
    private UserInfoAdapter adapter = new UserInfoAdapter();

    @Override
    public void showFollowers(List<UserInfo2FollowEntity> auList) {
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), auList);
    }

    @Override
    public void onFollowClicked(int pos, Integer id, View view) {

    }

    @Override
    public void showMoreFollowers(List<UserInfo2FollowEntity> auList) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, auList);
    }

    @Override
    public void loadData() {
        // autoRefresh runs the refresh listener set in setupViews; markFollowRead is called each
        // time loadData runs.
        refreshLayout.autoRefresh();
        presenter.markFollowRead();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_user_layout;
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        // A zero NOTIFY_ID does not close this screen; the value goes to the presenter as is.
        Long notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);
        // Uses the common screen's ITEM_POS key so callers read one extra for both screens.
        itemPos = getIntent().getIntExtra(NotifyDetailCommonActivity.ITEM_POS_EXTRA, 0);
        presenter.setNotifyId(notifyId);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        //设置监听器
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout refreshLayout) {
                // Resetting the page makes each refresh start from the first page.
                presenter.resetPage();
                presenter.loadFollowList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout refreshLayout) {
                // On the last page no request is sent.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadFollowList();
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any registered child view in a row opens that row's user profile.
                ArouterNavigator.openMine(((UserInfo2FollowEntity) adapter.getItem(position)).getUserId());
            }
        });
    }

    @Override
    public void read() {
        // Reports the caller's item position without an unread count.
        Intent intent = new Intent();
        intent.putExtra(NotifyDetailCommonActivity.ITEM_POS_EXTRA, itemPos);
        setResult(100002, intent);
    }

}
