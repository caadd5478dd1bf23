/*
 * Shows the signed-in user's @-mentions for one notification in a paged, pull-to-refresh list.
 * setupViews hands the presenter the notification and user ids and wires the adapter and refresh
 * callbacks. loadData then sends the read mark and starts the first load. The presenter answers
 * through showAtMe, showMoreAtMe, showAtMeEmpty and read, and a tap on an item opens the matching
 * answer or question detail.
 */
package com.mivano.p7i.message.mvp.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.message.R;
import com.mivano.p7i.message.mvp.presenter.NotifyAtMePresenter;
import com.mivano.p7i.message.mvp.ui.adapter.detail.NotifyAtMeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.listener.LayoutCallback;
import app.listener.StateListener;
import mvp.contract.AtMeContract;

/**
 * 提到我的: the questions and answers in which someone @-mentioned the user, opened from the
 * notification list with NOTIFY_ID, ITEM_POS and NOTIFY_TYPE. The mentions are marked read when
 * the screen opens; result code 100002 hands the parent list position back.
 */
public class NotifyDetailAtActivity extends PresenterActivity<NotifyAtMePresenter> implements AtMeContract.AtMeView {

    /**
     * One adapter lives for the whole activity: refreshes replace its data and load-more pages
     * append to it.
     */
    private NotifyAtMeAdapter adapter = new NotifyAtMeAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_at_layout;
    }

    /**
     * Answers true, and setupViews relies on it because it uses recyclerView and refreshLayout,
     * while the show methods use pageHelper.
     */
    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        // Without a notification there is nothing to show.
        if (ValueUtils.isZeroLong(notifyId)) {
            // Returning right after finish leaves the presenter without a notify id, which is what
            // makes loadData skip both requests.
            finish();
            return;
        }
        presenter.setNotifyId(notifyId);
        // The list and the read mark are the signed-in user's.
        presenter.setId(UserSession.getUserId());
        if (toolbar != null) {
            toolbar.setTitle("提到我的");
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout refreshLayout) {
                // The page is reset before loading, so a pull-to-refresh always starts again from
                // the first page.
                presenter.resetPage();
                presenter.loadNotifies();
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout refreshLayout) {
                // nextPage must run before loadNotifies so the request asks for the following
                // page. Once the presenter reports the last page, the footer is closed instead of
                // sending another request.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadNotifies();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // A mention in a question opens the question, one in an answer opens the answer.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                NotifyAtMeEntity item = adapter.getItem(position);
                // Only AT_ANSWER's code is tested, so every other type value falls to the question
                // branch and must carry a qid.
                if (NotifyType.AT_ANSWER.getCode().equals(item.getType())) {
                    ArouterNavigator.openSingleAnswerDetail(item.getAid());
                } else {
                    ArouterNavigator.openQuestionDetail(item.getQid());
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (presenter.getNotifyId() == null) {
            return;
        }
        // The read mark is sent before the list refresh. autoRefresh fires the refresh listener
        // set in setupViews, which resets the page and loads.
        presenter.markRead();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAtMe(List<NotifyAtMeEntity> list) {
        // This handles the first page after resetPage; showMoreAtMe adds each later page.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), list);
    }

    @Override
    public void showMoreAtMe(List<NotifyAtMeEntity> list) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, list);
    }

    @Override
    public void showAtMeEmpty() {
        ListLoadUtils.showEmptyList(refreshLayout, adapter, pageHelper.getEmptyView());
    }

    @Override
    public void read() {
        Intent intent = new Intent();
        intent.putExtra(ITEM_POS_KEY, itemPos);
        // setResult alone does not finish the activity, so the notification list only receives
        // this result once the user leaves the screen.
        setResult(100002, intent);
    }
}
