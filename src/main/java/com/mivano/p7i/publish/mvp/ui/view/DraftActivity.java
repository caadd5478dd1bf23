/*
 * Shows the user's saved drafts in a paged, pull-to-refresh list driven by DraftPresenter. A
 * refresh resets the presenter's page and loads again. Load-more advances the page only when the
 * presenter says it is not on the last one. The presenter reports back through showDrafts,
 * appendDrafts, hideDraftProgress and onDraftRemoved. Row actions open the question, the answer
 * editor or a delete confirmation, which passes the row position to the presenter and gets it back
 * in onDraftRemoved.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import app.listener2.OnItemChildClickListener;
import app.listener2.OnItemClickListener;
import app.publish.contract.DraftListContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;
import com.mivano.p7i.publish.mvp.presenter.DraftPresenter;
import com.mivano.p7i.publish.mvp.ui.view.adapter.DraftAdapter;

import java.util.List;

/**
 * ARouter path under which other screens navigate to this activity.
 */
@Route(path = "/publish/DraftActivity")
public class DraftActivity extends PresenterActivity<DraftPresenter> implements DraftListContract.DraftListView {

    /**
     * Holds the loaded drafts. Row positions from its click callbacks index straight into its
     * data.
     */
    private DraftAdapter adapter = new DraftAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_layout;
    }

    @Override
    public void showDraftProgress() {

    }

    @Override
    public void showDrafts(List<DraftEntity> entityList) {
        // A fresh first page replaces the list and re-enables load-more, with the page helper's
        // empty view supplied for an empty result.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), entityList);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void appendDrafts(List<DraftEntity> entityList) {
        // Later pages are appended to what the adapter already holds.
        ListLoadUtils.loadMoreList(refreshLayout, adapter, entityList);
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // Starts a refresh, so the first load takes the same reset-and-load path as a pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        toolbar.setOnMenuItemClickListener((menuItem -> {
            if (R.id.action_delete == menuItem.getItemId()) {
                // The delete menu item deletes nothing. It only explains that swiping a row left
                // reveals deletion.
                new MyAlertDialog(getContext()).setMessage("向列表其中一项左滑可对该条进行删除")
                                       .setPositiveButton("好的,我去试试", null)
                                       .setNegativeButton("不知道,我也不想知道",null)
                                       .show();
            }
            return true;
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerFactory.createThinDivider(getContext()));
        // Registers the button so that child-click callbacks fire for it.
        adapter.addChildClickViewIds(R.id.btn_go2Question);
        adapter.setOnItemClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only drafts whose type matches the ANSWER code open the question detail by qid.
                // Other types do nothing.
                if (view.getId() == R.id.btn_go2Question) {
                    DraftEntity entity = (DraftEntity) adapter.getData()
                                                              .get(position);
                    if (entity.getType()
                              .equals(QuestionAnswerType.ANSWER.getCode())) {
                        ArouterNavigator.openQuestionDetail(entity.getQid());
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout refreshLayout) {
                // The page is reset before loading so that a refresh always starts again from the
                // first page.
                presenter.resetPage();
                presenter.loadDrafts();
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {

            @Override
            public void onAttach(RefreshLayout refreshLayout) {
                if(!presenter.isLastPage()){
                    presenter.nextPage();
                    presenter.loadDrafts();
                }
            }
        });

        adapter.setClickListener(new DraftAdapter.DraftActionListener() {
            @Override
            public void onContentClick(View view, int position) {
                DraftEntity entity = adapter.getData()
                                            .get(position);
                // ANSWER_MODIFY drafts open the answer editor with aid and title, and ANSWER
                // drafts open a new answer for qid. Any other type is ignored.
                if (entity.getType().equals(OperationType.ANSWER_MODIFY.getCode())) {
                    ArouterNavigator.openModifyAnswer(getActivity(),entity.getAid(),entity.getTitle());
                }else if(entity.getType().equals(OperationType.ANSWER.getCode())){
                    ArouterNavigator.openPublishAnswer(getActivity(),entity.getQid());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(View view, int postition) {
                new MyAlertDialog(getContext()).setMessage("确定删除该条草稿")
                                       .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialog, int which) {
                                               // The item is looked up when the user confirms,
                                               // using the position captured when delete was
                                               // tapped. That same position is sent to the
                                               // presenter and returns in onDraftRemoved.
                                               DraftEntity entity = adapter.getItem(postition);
                                               // The loading dialog shown here is closed in
                                               // hideDraftProgress.
                                               DraftActivity.this.showLoading("正在删除...");
                                               presenter.deleteDraft(entity.getPkId(),postition);
                                           }
                                       })
                                       .setNegativeButton("再想想",null)
                                       .show();

            }
        });
    }

    @Override
    public void hideDraftProgress() {
        // Stops both the loading dialog and whichever refresh header or load-more footer is
        // running, whichever request has finished.
        dismissLoading();
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onDraftRemoved(int position) {
        // Removes the row at the position the presenter reports back. When the last draft goes,
        // the empty view is set again.
        adapter.removeAt(position);
        if(adapter.getData().size() == 0){
            adapter.setEmptyView(pageHelper.getEmptyView());
        }
    }

}
