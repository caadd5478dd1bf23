/*
 * Shows a user's answers in a list that loads more as it scrolls, and opens an answer's detail on
 * a child click. initViews takes the user id from the arguments. loadData, the retry button and
 * onResume (when the UPDATE_MINE_ANSWER preference is true) each reset the page and load from the
 * start. The adapter's load-more module advances the page. Results arrive through showAnswers and
 * appendAnswers, which switch the adapter between the loading view, the empty view and data.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.mvp.contract.AnswerContract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.animation.ItemAppearAnimation;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.mvp.presenter.AnswerListPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.AnswerAdapter;

import java.util.List;

public class PersonalAnswerFragment extends PresenterFragment<AnswerListPresenter>
    implements AnswerContract.AnswerView {
  /**
   * Built in initViews, so loadData and onResume need initViews to have run first.
   */
  private AnswerAdapter adapter;

  private Long userId;

  /**
   * The system recreates fragments through this constructor; userId then comes from the arguments
   * that the other constructor keeps.
   */
  public PersonalAnswerFragment() {
  }

  @Override public boolean hasRecyclerView() {
    return true;
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState, @NonNull View savedViewState) {
    // When the fragment has no arguments, userId keeps whatever the constructor left in it.
    if (getArguments() != null) {
      userId = (Long) getArguments().getSerializable("userId");
    }
    ViewVisibilityUtils.setPadding(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());

    loadingPage.startLoadingAndGetRootView();
    emptyPage.hideImage();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new AnswerAdapter();
    adapter.setAdapterAnimation(new ItemAppearAnimation());
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(DividerFactory.createSpacingProvider(getContext()));
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        // The check runs 200 ms later. At the last page the module's load-more is turned off so
        // the footer stops asking; otherwise the next page is requested.
        recyclerView.postDelayed(new Runnable() {
          @Override public void run() {
            if (presenter.isLastPage()) {
              adapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
              presenter.nextPage();
              presenter.loadAnswers(userId);
            }
          }
        }, 200);
      }
    });
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Reads the item from the fragment's adapter field, which is the same adapter the listener
        // is set on.
        ArouterNavigator.openSingleAnswerDetail(adapter.getItem(position).getAid());
      }
    });
    // Retry loads the first page again, but unlike loadData it does not switch the adapter to the
    // loading view first.
    emptyPage.getRetryButton().setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
      @Override public void onDebouncingClick(View v) {
        presenter.resetPage();
        presenter.loadAnswers(userId);
      }
    });
  }

  @Override public Object getLayoutId() {
    return MineResources.layout.fragment_answer_personal_layout;
  }

  @Override protected void loadData() {
    // The loading view stands in as the empty view while the list is cleared, so it stays on
    // screen until showAnswers arrives.
    adapter.setEmptyView(loadingPage.startLoadingAndGetRootView());
    adapter.setList(null);
    presenter.resetPage();
    presenter.loadAnswers(userId);
  }

  @Override public void showAnswers(List<AnswerEntity> answers) {
    // An empty first page swaps in the empty view; a non-empty one replaces the list and completes
    // the load-more footer.
    if (answers.size() == 0) {
      adapter.setEmptyView(emptyPage.getRootView());
      adapter.setList(null);
    } else {
      adapter.setList(answers);
      adapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  @Override public void appendAnswers(List<AnswerEntity> answers) {
    // An empty later page only completes the footer, and load-more stays on until the page check
    // in onLoadMore sees the last page.
    if (answers.size() == 0) {
      adapter.getLoadMoreModule().loadMoreComplete();
    } else {
      adapter.addData(answers);
      adapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads from the first page whenever the UPDATE_MINE_ANSWER preference reads true; this
    // method only reads the preference and never writes it.
    if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MINE_ANSWER.name(), false)) {
      adapter.setEmptyView(loadingPage.startLoadingAndGetRootView());
      adapter.setList(null);
      presenter.resetPage();
      presenter.loadAnswers(userId);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * Stores userId in both the field and the arguments; initViews reads the arguments, so the value
   * survives when the system recreates the fragment.
   */
  public PersonalAnswerFragment(Long userId) {
    this.userId = userId;
    Bundle args = new Bundle();
    args.putSerializable("userId", userId);
    setArguments(args);
  }
}
