/*
 * Shows a user's answers as a paged list with a load-more footer; tapping a row opens that
 * answer's detail screen. The presenter keeps the page counter: full loads reset it before calling
 * loadAnswers, and load-more advances it first. Of the two view callbacks, showAnswers replaces
 * the list and showMoreAnswers appends to it. The userId given at construction is passed to every
 * load.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mivano.p7i.R;
import com.mivano.p7i.arch.contract.AnswerPersonalContract;
import com.mivano.p7i.arch.presenter.AnswerPersonalPresenter;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.injection.ActivityModule;
import com.mivano.p7i.injection.AppComponentHolder;
import com.mivano.p7i.mvp.ui.adapter.list.AnswerPersonalAdapter;
import com.mivano.p7i.mvp.ui.view.detail.SingleAnswerDetailActivity;
import com.mivano.p7i.widget.loadmore.LoadMoreView;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

public class AnswerPersonalFragment extends MVPFragment<AnswerPersonalPresenter> implements AnswerPersonalContract.AnswerListView {
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    private AnswerPersonalAdapter answerAdapter;
    /**
     * Passed unchanged to every loadAnswers call and set only by the constructor.
     */
    private Long userId;

    public AnswerPersonalFragment(Long exp) {
        this.userId = exp;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_answer_personal_layout;
    }

    @Override
    protected void loadData() {
        // resetPage runs before loadAnswers so that a full load starts from the first page.
        loadLayoutHelperView.showLoadingTopOffset();
        presenter.resetPage();
        presenter.loadAnswers(userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on resume only while the UPDATE_MINE_ANSWER preference is
        // true; when it is absent it reads as false and nothing reloads.
        if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MINE_ANSWER.name(), false)) {
            loadLayoutHelperView.showLoadingTopOffset();
            presenter.resetPage();
            presenter.loadAnswers(userId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds a component from the activity component and a module wrapping this fragment, then
        // injects this fragment through it.
        AppComponentHolder.builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMoreAnswers(List<AnswerEntity> list) {
        // An empty page appends nothing; both branches then make the same v().m() call on the
        // adapter.
        if (list.size() == 0) {
            answerAdapter.v().m();
        } else {
            answerAdapter.a(list);
            answerAdapter.v().m();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Gives the list a bottom margin equal to the status bar height.
        ViewUtil.setMargins(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.setTransparentBackground();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        answerAdapter = new AnswerPersonalAdapter();
        answerAdapter.a(new LoadMoreView());
        recyclerView.setAdapter(answerAdapter);
        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));

        answerAdapter.v().a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request waits 200 ms on the list; then either v().a receives
                // false when the presenter reports the last page, or nextPage runs before
                // loadAnswers so that the request asks for the following page.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            answerAdapter.v().a(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadAnswers(userId);
                        }
                    }
                }, 200);
            }
        });

        answerAdapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from answerAdapter by position and opens
                // SingleAnswerDetailActivity with its answer id, its question id and the DEFAULT
                // sort code.
                AnswerEntity answerEntity = answerAdapter.getItem(position);

                Intent intent = new Intent(getContext(), SingleAnswerDetailActivity.class);
                intent.putExtra("ANSWER_ID", answerEntity.getAid());
                intent.putExtra("QUESTION_ID", answerEntity.getQid());
                intent.putExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT.getCode());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void showAnswers(List<AnswerEntity> list) {
        // The loading state is hidden before either branch, so in the empty case the empty state
        // shown afterwards stays visible.
        loadLayoutHelperView.hide();
        // An empty first page shows the empty state and clears the adapter's previous items.
        // A non-empty page replaces them.
        if (list.size() == 0) {
            answerAdapter.c(list);
            loadLayoutHelperView.showEmptyTopOffset();
        } else {
            answerAdapter.c(list);
            answerAdapter.v().m();
        }
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }
}
