/*
 * Lists drafts in a paged, pull-to-refresh list. Each draft can be opened for editing, deleted
 * after a confirmation, or followed to its question. Refresh calls resetPage before loadDrafts,
 * while load-more calls nextPage first, but only while isLastPage() is false. Results come back
 * through the DraftView methods at the bottom: refreshDrafts, appendDrafts and removeDraft.
 * refreshLayout, recyclerView, toolbar and emptyView are inherited, not declared here.
 */
package com.mivano.p7i.mvp.ui.view.other;

import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.b.j_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.dataobject.net.DraftEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.mvp.contract.DraftContract;
import com.mivano.p7i.publish.mvp.presenter.DraftPresenter;
import com.mivano.p7i.util.AnswerEditUtils;
import com.mivano.p7i.mvp.ui.view.other.adapter.DraftAdapter;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.Collection;
import java.util.List;

public class DraftActivity extends MVPBaseActivity<DraftPresenter> implements DraftContract.DraftView {

    private DraftAdapter draftAdapter = new DraftAdapter();

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Injects this activity from a component built on the given ActivityComponent plus an
        // ActivityModule made from this activity and its context.
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void initData() {
        refreshLayout.j();
    }

    @Override
    public void initListeners() {
        // Every menu item is consumed (returns true). The delete item only shows a hint that a row
        // is deleted by swiping it left, and both dialog buttons just close the dialog.
        toolbar.setOnMenuItemClickListener(item -> {
            if (R.id.action_delete == item.getItemId()) {
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("向列表其中一项左滑可对该条进行删除")
                        .setPositiveButton("好的,我去试试", null)
                        .setNegativeButton("不知道,我也不想知道", null)
                        .show();
            }
            return true;
        });

        recyclerView.setAdapter(draftAdapter);
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));

        draftAdapter.a(R.id.btn_go2Question);
        draftAdapter.a((OnItemClickListener) (adapter, clickedView, position) -> {
        });
        draftAdapter.a((OnItemChildClickListener) (adapter, view, position) -> {
            if (view.getId() == R.id.btn_go2Question) {
                DraftEntity entity = (DraftEntity) adapter.getData().get(position);
                // The jump to the question only happens for QuestionAnswerType.ANSWER drafts. getType() must
                // be non-null here, or equals throws.
                if (entity.getType().equals(QuestionAnswerType.ANSWER.getCode())) {
                    AnswerEditUtils.goQuestionDetail(getActivityContext(), entity.getQid());
                }
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // resetPage runs before loadDrafts so the reload uses the reset page state.
                presenter.resetPage();
                presenter.loadDrafts();
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(j_2 refreshLayout) {
                // On the last page no load is made; refreshLayout.i() is called instead, the same
                // call appendDrafts makes for an empty page.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadDrafts();
                } else {
                    DraftActivity.this.refreshLayout.i();
                }
            }
        });

        draftAdapter.setOnItemChildListener(new DraftAdapter.OnItemChildClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("确定删除该条草稿")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                    // The item is looked up only when the user confirms, using the
                                    // position captured when delete was tapped.
                                    DraftEntity item = draftAdapter.getItem(position);

                                    // The loading message is shown before the request. The delete
                                    // sends the draft's pkId plus its position, the same kind of
                                    // index that removeDraft takes to drop the row.
                                    showLoading("正在删除...");
                                    presenter.deleteDraft(item.getPkId(), position);
                            }
                        })
                        .setNegativeButton("再想想", null)
                        .show();
            }

            @Override
            public void onExtraClick(View view, int position) {

            }

            @Override
            public void onContentClick(View view, int position) {
                DraftEntity entity = draftAdapter.g().get(position);
                // Draft types are compared against OperationType codes here, while the question
                // button uses QuestionAnswerType. Any other type does nothing on tap.
                if (entity.getType().equals(OperationType.ANSWER_MODIFY.getCode())) {

                    // ANSWER_MODIFY drafts reopen the existing answer by its aid and title; ANSWER
                    // drafts start a new answer on the question by qid.
                    AnswerEditUtils.editAnswer(getActivity(), entity.getAid(),entity.getTitle());

                } else if (entity.getType().equals(OperationType.ANSWER.getCode())) {

                    AnswerEditUtils.writeAnswer(getActivity(), entity.getQid());

                }
            }
        });
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_layout;
    }

    @Override
    public boolean useListLayout() {
        return true;
    }

    @Override
    public void appendDrafts(List<DraftEntity> list) {
        // An empty page calls refreshLayout.i() and adds nothing; otherwise refreshLayout.g() runs
        // before the page is passed to draftAdapter.a. Example: a later page of 0 drafts leaves
        // the list as it was.
        if (list.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            this.draftAdapter.a((Collection<? extends DraftEntity>) list);
        }
    }

    @Override
    public void removeDraft(int position) {
        // The row is removed before the size check, so the check sees the list after removal.
        // Deleting the only remaining draft (size 1 to 0) shows emptyView.
        this.draftAdapter.d(position);
        if (draftAdapter.g().size() == 0) {
            draftAdapter.f(emptyView);
        }
    }

    @Override
    public void refreshDrafts(List<DraftEntity> list) {
        // refreshLayout.c() runs for every result, empty or not. An empty result calls i(), passes
        // null to c() and then sets emptyView; a non-empty one passes the list to c().
        refreshLayout.c();
        if (list.size() == 0) {
            refreshLayout.i();
            draftAdapter.c((List<DraftEntity>) null);
            draftAdapter.f(emptyView);
        } else {
            draftAdapter.c(list);
        }
    }

}
