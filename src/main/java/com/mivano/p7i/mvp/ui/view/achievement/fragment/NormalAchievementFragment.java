/*
 * Shows one user's achievements as a paged list with pull-to-refresh and load-more. loadData fills
 * one shared GetAchievementForm with a fixed sort type and status and the user id from the
 * arguments, then calls the refresh layout. The refresh listener calls presenter.resetPage and the
 * load-more listener calls presenter.nextPage, each before sending that same form to
 * presenter.loadAchievements. The presenter answers through showAchievements and
 * appendAchievements, which pass lists to adapter3, so initViews must have built the adapter
 * before any result arrives.
 */
package com.mivano.p7i.mvp.ui.view.achievement.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.AchievementContract;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter;
import com.mivano.p7i.mvp.ui.view.achievement.adapter.AchievementAdapter;

import java.util.Collection;
import java.util.List;

public class NormalAchievementFragment extends MVPFragment<AchievementPresenter> implements AchievementContract.View2 {
    /**
     * Built in initViews; both result callbacks write into it.
     */
    private AchievementAdapter adapter3;
    private Long userId;

    /**
     * Sets no arguments, while loadData reads the user id only from the arguments.
     */
    public NormalAchievementFragment() {
    }

    /**
     * The id is stored here and in the arguments. It reaches the form in loadData, and a null id
     * is passed through unchanged.
     */
    public NormalAchievementFragment(Long userId) {
        this.userId = userId;
        // Kept in the arguments too, so that a fragment the system makes again shows the same user.
        Bundle args = new Bundle();
        args.putSerializable("userId", userId);
        setArguments(args);

    }

    /**
     * The one form instance sent by every refresh and load-more request; the page position is
     * moved only through presenter calls, never set on the form here.
     */
    private GetAchievementForm achievementForm = new GetAchievementForm();

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_normal_achievement_layout;
    }

    @Override
    protected void loadData() {
        achievementForm.setSortType(0);
        achievementForm.setStatus(1);
        // Overwrites the field with the argument value, so after the system recreates the fragment
        // the field still matches what the constructor stored.
        userId = (Long) getArguments().getSerializable("userId");
        achievementForm.setUserId(userId);
        refreshLayout.j();

    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds a component with an ActivityModule for this fragment and injects it, which is
        // where presenter comes from.
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showAchievements(List<AchievementEntity> list) {
        // An empty list takes a different refresh-layout call and leaves adapter3 untouched; a
        // non-empty list is handed to adapter3.
        if (list.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            adapter3.a((Collection<AchievementEntity>) list);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
        adapter3 = new AchievementAdapter();
        adapter3.a(new int[]{R.id.image});
        adapter3.a(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setAdapter(adapter3);
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.resetPage();
                presenter.loadAchievements(achievementForm);
            }
        });
        refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the presenter reports the last page, no request is sent.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadAchievements(achievementForm);
                }
            }
        });
    }

    @Override
    public boolean hasRecyclerView() {
        // recyclerView and refreshLayout are not declared here, so they come from the base
        // fragment.
        return true;
    }

    @Override
    public void appendAchievements(List<AchievementEntity> list) {
        refreshLayout.c();
        // For an empty result the adapter gets emptyView and then a null list; otherwise it gets
        // the new list.
        if (list.size() == 0) {
            refreshLayout.i();
            adapter3.f(emptyView);
            adapter3.c((List<AchievementEntity>) null);
        } else {
            adapter3.c(list);
        }
    }
}
