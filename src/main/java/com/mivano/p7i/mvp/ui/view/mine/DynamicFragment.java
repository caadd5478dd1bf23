/*
 * Shows a user's activity feed as a paged list, where a tap opens either an answer or a question
 * detail screen depending on the entry's type. The userId travels in the fragment arguments, is
 * read back in initView, and is then passed to every loadDynamics call. Load-more advances the
 * presenter's page after a short delay. Of the two view callbacks, showDynamics replaces the list
 * and showMoreDynamics appends to it.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mivano.p7i.R;
import com.mivano.p7i.arch.contract.DynamicContract;
import com.mivano.p7i.arch.presenter.DynamicPresenter;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.net.DynamicEntity;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.injection.ActivityModule;
import com.mivano.p7i.injection.AppComponentHolder;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.detail.SingleAnswerDetailActivity;
import com.mivano.p7i.mvp.ui.view.mine.adapter.PersonalDynamicAdapter;
import com.mivano.p7i.widget.loadmore.LoadMoreView;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

public class DynamicFragment extends MVPFragment<DynamicPresenter> implements DynamicContract.DynamicListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    /**
     * Defaults to true and is changed only by the two-argument constructor.
     */
    private boolean lazyLoadEnabled = true;
    private PersonalDynamicAdapter dynamicAdapter;
    /**
     * Set by the constructor and overwritten in initView from the arguments whenever arguments
     * exist.
     */
    private Long userId;

    /**
     * With the no-arg constructor, lazyLoadEnabled stays true and userId comes from the arguments
     * this constructor keeps, or stays null. Loads then pass a null userId.
     */
    public DynamicFragment(boolean lazyLoadEnabled, Long userId) {
        this.lazyLoadEnabled = lazyLoadEnabled;
        this.userId = userId;
        Bundle args = new Bundle();
        // Keeping the id as a Serializable in the arguments lets an instance built through the
        // no-arg constructor, as the framework does when it recreates fragments, recover it.
        args.putSerializable("userId", userId);
        setArguments(args);
    }

    public DynamicFragment() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    @Override
    public void loadData() {
        L.i("DynamicFragment:onLazyLoad");
        loadLayoutHelperView.showLoadingTopOffset();
        // Uses the userId restored in initView; the page is not reset here, so the presenter's
        // current page is requested.
        presenter.loadDynamics(userId);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getContext()))
                .build()
                .inject(this);
    }


    @Override
    public void showMoreDynamics(List<DynamicEntity> list) {
        if (list.size() == 0) {
            dynamicAdapter.v().m();
        } else {
            dynamicAdapter.a(list);
            dynamicAdapter.v().m();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        if (getArguments() != null) {
            // The arguments take precedence over the field, and a missing "userId" key leaves
            // userId null.
            userId = (Long) getArguments().getSerializable("userId");
        }
        // Gives the list a bottom margin equal to the status bar height.
        ViewUtil.setMargins(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.setTransparentBackground();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicAdapter = new PersonalDynamicAdapter();
        dynamicAdapter.a(new LoadMoreView());
        recyclerView.setAdapter(dynamicAdapter);
        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));

        dynamicAdapter.v().a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 200 ms, either v().a receives false when the presenter reports the last
                // page, or the page is advanced before loadDynamics so that the next page is
                // requested.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            dynamicAdapter.v().a(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadDynamics(userId);
                        }
                    }
                }, 200);
            }
        });

        dynamicAdapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds only DynamicEntity items.
                DynamicEntity dynamicEntity = (DynamicEntity) adapter.getItem(position);

                // Answer, approval and useful-answer entries open the answer detail with aid, qid
                // and the DEFAULT sort code; question, useful-question and plate-question entries
                // open the question detail with the entry's own id as "qid"; any other type does
                // nothing.
                if (dynamicEntity.getType().equals(ActionEventType.ANSWER.getCode())
                        || dynamicEntity.getType().equals(ActionEventType.APPROVAL.getCode())
                        || dynamicEntity.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())) {
                    Intent intent = new Intent(getContext(), SingleAnswerDetailActivity.class);
                    intent.putExtra("ANSWER_ID", dynamicEntity.getAid());
                    intent.putExtra("QUESTION_ID", dynamicEntity.getQid());
                    intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT.getCode());
                    ActivityUtils.startActivity(intent);
                } else if (dynamicEntity.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())
                        || dynamicEntity.getType().equals(ActionEventType.QUESTION.getCode())
                        || dynamicEntity.getType().equals(ActionEventType.PLATE_QUESTION.getCode())) {
                    Intent intent = new Intent(getContext(),
                            QuestionDetailActivity.class);
                    intent.putExtra("qid", dynamicEntity.getId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showDynamics(List<DynamicEntity> list) {
        loadLayoutHelperView.hide();
        // An empty result shows the empty state but leaves the adapter's current items in place,
        // while a non-empty result replaces them.
        if (list.size() == 0) {
            loadLayoutHelperView.showEmptyTopOffset();
        } else {
            dynamicAdapter.c(list);
            dynamicAdapter.v().m();
        }
    }
}
