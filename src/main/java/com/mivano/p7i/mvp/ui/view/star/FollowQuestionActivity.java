/*
 * Lists the questions the user follows with pull-to-refresh and paging, and lets the user unfollow
 * a question or open it. Refresh resets the presenter's page before loading, and load more starts
 * only when the presenter is not already loading. Presenter results arrive through the
 * FollowQuestionView callbacks: pages go to the adapter through ListLoadUtils, and a removal drops
 * the row and shows the empty view when the list runs out.
 */
package com.mivano.p7i.mvp.ui.view.star;

import app.contract2.FollowQuestionContract;
import app.listener.LayoutCallback;
import app.listener.StateListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;
import com.mivano.p7i.mvp.presenter.FollowQuestionPresenter;
import com.mivano.p7i.mvp.ui.adapter.FollowQuestionAdapter;

import java.util.List;

@Route(path = "/app/FollowQuestionActivity")
public class FollowQuestionActivity extends PresenterActivity<FollowQuestionPresenter>
        implements FollowQuestionContract.FollowQuestionView {

    private FollowQuestionAdapter adapter = new FollowQuestionAdapter();
    
    @BindView(7174)
    LoadLayoutHelperView loadLayoutHelperView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_question;
    }

    /**
     * Shows the tip only for toolbar_tip, yet returns true for every item, so each menu click is
     * reported as handled.
     */
    private boolean showSwipeTipDialog(MenuItem item) {
        if (R.id.toolbar_tip == item.getItemId()) {
            new MyAlertDialog(getContext())
                    .setMessage("向列表其中一项左滑可对该条进行删除")
                    .setPositiveButton("好的,我去试试", null).show();
        }
        return true;
    }

    @Override
    public void showFollowQuestions(List<FollowQuestionEntity> data) {
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), data);
    }

    @Override
    public void showMoreFollowQuestions(List<FollowQuestionEntity> data) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, data);
    }

    /**
     * Stops both indicators, because either a refresh or a load more may end empty, and closes any
     * loading dialog.
     */
    @Override
    public void showFollowQuestionEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissLoading();
    }

    @Override
    public void showFollowQuestionError(String message) {
    }

    /**
     * Removes the row at the reported position and, if it was the last one, sets the empty view on
     * the adapter.
     */
    @Override
    public void showFollowQuestionRemoved(Integer position) {
        adapter.removeAt(position);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(pageHelper.getEmptyView());
        }
    }

    @Override
    public void loadData() {
        // Starts loading through the refresh layout instead of by calling the presenter directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        toolbar.setOnMenuItemClickListener(item -> showSwipeTipDialog(item));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));

        // There are three kinds of click: the primary one asks to unfollow, while the secondary
        // one and a tap on the row layout both open the question detail by qid.
        adapter.setClickListener(new FollowQuestionAdapter.ItemChildClickListener() {
            @Override
            public void onPrimaryClick(View view, int position) {
                new MyAlertDialog(getContext())
                        .setMessage("确定取消该关注")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The question is fetched by position only when the user confirms.
                                // The AgreeForm carries NO and the qid, and the position goes with
                                // it to presenter.agree.
                                FollowQuestionEntity question = adapter.getItem(position);
                                AgreeForm agreeForm = new AgreeForm();
                                agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
                                agreeForm.setId(question.getQid());
                                showLoading("正在取消关注...");
                                presenter.agree(agreeForm, position);
                            }
                        }).setNegativeButton("再想想", null).show();
            }

            @Override
            public void onSecondaryClick(View view, int position) {
                FollowQuestionEntity question = adapter.getItem(position);
                ArouterNavigator.openQuestionDetail(question.getQid());
            }

            @Override
            public void onLayoutClick(View view, int position) {
                FollowQuestionEntity question = adapter.getItem(position);
                ArouterNavigator.openQuestionDetail(question.getQid());
            }
        });

        // Refresh resets the page before loading, so the list restarts from the first page.
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout layout) {
                presenter.resetPage();
                presenter.loadFollowQuestions();
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout layout) {
                // A load more during a running load does nothing; otherwise the loading mark is
                // set before the request so that further triggers are ignored.
                if (!presenter.isLoading()) {
                    presenter.markLoading();
                    presenter.loadFollowQuestions();
                }
            }
        });
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }
}
