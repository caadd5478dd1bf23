/*
 * Lists the user's collected answers with pull-to-refresh and paging, and lets the user remove an
 * answer or open its detail. Refresh resets the presenter's page and reloads; load more reloads
 * only when the presenter is not already loading. The presenter reports back through the
 * CollectView callbacks, which hand the data to ListLoadUtils for the adapter and the refresh
 * layout. A confirmed removal sends a collect request with status NO, and showCollectAdded then
 * drops that row.
 */
package com.mivano.p7i.mvp.ui.view.star;

import app.contract2.CollectContract;
import app.listener.LayoutCallback;
import app.listener.StateListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mvp.presenter.AnswerPresenter;
import com.mivano.p7i.mvp.ui.view.star.adapter.AnswerListAdapter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import java.util.List;

@Route(path = "/app/CollectAnswerActivity")
public class CollectAnswerActivity extends PresenterActivity<AnswerPresenter>
        implements CollectContract.CollectView {

    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;

    private AnswerListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_answer;
    }

    /**
     * Shows the swipe-to-delete tip only for the toolbar_tip item, but returns true for every menu
     * item, so each click counts as handled.
     */
    private boolean showSwipeTipDialog(MenuItem item) {
        if (R.id.toolbar_tip == item.getItemId()) {
            new MyAlertDialog(getContext())
                    .setMessage("向列表其中一项左滑可对该条进行删除")
                    .setPositiveButton("好的,我去试试", null).show();
        }
        return true;
    }

    /**
     * Removes the row at the given position; once no rows remain, ListLoadUtils shows the empty
     * view.
     */
    @Override
    public void showCollectAdded(Integer position) {
        adapter.removeAt(position);
        if (adapter.getData().size() == 0) {
            ListLoadUtils.showEmptyList(refreshLayout, adapter, pageHelper.getEmptyView());
        }
    }

    @Override
    public void showCollectList(List<AnswerEntity> data) {
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), data);
    }

    @Override
    public void showCollectMore(List<AnswerEntity> data) {
        ListLoadUtils.loadMoreList(refreshLayout, adapter, data);
    }

    /**
     * Ends both the refresh and load-more indicators, since either action may have produced the
     * empty result, and hides the loading dialog.
     */
    @Override
    public void showCollectEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissLoading();
    }

    @Override
    public void showCollectRemoved(Integer position) {

    }

    @Override
    public void loadData() {
        // Starts loading through the refresh layout rather than by calling the presenter directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        toolbar.setOnMenuItemClickListener(item -> showSwipeTipDialog(item));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnswerListAdapter();

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        // resetPage comes before loadAnswers so the request starts from the first page.
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout layout) {
                presenter.resetPage();
                presenter.loadAnswers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout layout) {
                // Skips a load more while one is already running; markLoading is set before the
                // request so that further triggers are ignored in the meantime.
                if (!presenter.isLoading()) {
                    presenter.markLoading();
                    presenter.loadAnswers();
                }
            }
        });

        adapter.setListener(new AnswerListAdapter.OnItemChildClickListener() {
            @Override
            public void onButtonClick(View view, int position) {

                // The item is looked up by position only when the user confirms. A SetCollectForm
                // with status NO and the answer's aid then goes to presenter.collect together with
                // that position.
                new MyAlertDialog(getContext())
                        .setMessage("确定取消该条收藏")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnswerEntity answer = adapter.getItem(position);
                                SetCollectForm setForm = new SetCollectForm();
                                setForm.setStatus(YesNoFlag.NO.getCode());
                                setForm.setAid(answer.getAid());
                                presenter.collect(setForm, position);
                            }
                        }).setNegativeButton("再想想", null).show();

            }

            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row opens the detail screen for that answer's aid.
                AnswerEntity answer = adapter.getItem(position);
                ArouterNavigator.openSingleAnswerDetail(answer.getAid());
            }
        });
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }
}
