/*
 * Shows one user's achievements in a paged pull-to-refresh list. loadData fills the shared form
 * with fixed filters and the user id from the arguments, then starts a refresh. The refresh
 * handler resets the presenter's page and sends the form. The load-more handler advances the page
 * and sends the form again unless the presenter reports the last page. Results come back through
 * showAchievementList for a first page and appendAchievementList for later pages, which replace or
 * extend the adapter's list.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import app.mvp.contract.AchievementPageContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.LayoutCallback;
import app.listener.StateListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.AchievementAdapter;

import java.util.List;

public class AchievementFragment extends PresenterFragment<AchievementPresenter>
    implements AchievementPageContract.AchievementPageView {
  private AchievementAdapter adapter;

  /**
   * One form object is reused for every request, so the filters set once in loadData hold for each
   * refresh and page load; paging goes through presenter calls and never touches this form.
   */
  private GetAchievementForm form = new GetAchievementForm();

  private Long userId;

  public AchievementFragment() {
  }

  public AchievementFragment(Long userId) {
    this.userId = userId;
    // Kept in the arguments too, so that a fragment the system makes again shows the same user.
    Bundle args = new Bundle();
    args.putSerializable("userId", userId);
    setArguments(args);
  }

  @Override public boolean hasRecyclerView() {
    return true;
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState, @NonNull View savedViewState) {
    adapter = new AchievementAdapter();
    // Makes each item's image view report child clicks through the adapter.
    adapter.addChildClickViewIds(MineResources.id.image);
    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override public void onInitialize(RefreshLayout refreshPanel) {
        // The page is reset before loading, so a pull-to-refresh always asks again from the first
        // page.
        presenter.resetPage();
        presenter.loadAchievements(form);
      }
    });
    refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
      @Override public void onAttach(RefreshLayout refreshPanel) {
        // Past the last page no request is made.
        if (!presenter.isLastPage()) {
          presenter.nextPage();
          presenter.loadAchievements(form);
        }
      }
    });
  }

  @Override public Object getLayoutId() {
    return MineResources.layout.fragment_normal_achievement_layout;
  }

  @Override protected void loadData() {
    // Fixed filters: sortType 0 and status 1, with userId from the arguments.
    form.setSortType(0);
    form.setStatus(1);
    // Read from the arguments rather than trusting the field, so a fragment the system built
    // through the empty constructor still gets the id.
    userId = (Long) getArguments().getSerializable("userId");
    form.setUserId(userId);
    // autoRefresh fires the refresh listener set in initViews, which resets the page and sends the
    // form.
    refreshLayout.autoRefresh();
  }

  @Override public void showAchievementList(List<AchievementEntity> list) {
    refreshLayout.finishRefresh();
    // An empty first page shows the empty view and marks that there is no more data, so load-more
    // stops; a non-empty list replaces the adapter's data.
    if (list.size() == 0) {
      refreshLayout.finishLoadMoreWithNoMoreData();
      adapter.setEmptyView(emptyPage.getEmptyView());
      adapter.setList(null);
    } else {
      adapter.setList(list);
    }
  }

  @Override public void appendAchievementList(List<AchievementEntity> list) {
    // An empty later page ends paging; otherwise the footer is finished and the rows are added to
    // the end.
    if (list.size() == 0) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
      adapter.addData(list);
    }
  }
}
