/*
 * Shows a paged list of recommended answers whose rows can hold inline video players, and ties
 * loading, playback and scrolling together around it. initViews wires the list, the adapter, the
 * play detector and the refresh and load-more listeners. loadData then starts a refresh, whose
 * listener resets the presenter's page and loads; load-more advances the page and loads. Results
 * come back through the RecommendContract.RecommendView methods showRecommendList,
 * appendRecommendList and onLoadError. The PageListPlayDetector is shared by the adapter's attach
 * and detach hooks and by the lifecycle methods, which pause or resume its current player.
 */
package com.mivano.p7i.circle.mvp.ui.view;

import app.listener2.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import contract.RecommendContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.StateListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.circle.R;
import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.circle.mvp.presenter.RecommendPresenter;
import com.mivano.p7i.circle.mvp.ui.view.adapter.RecommendAdapter;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.player.ListPlayerView;
import com.mivano.p7i.player.PageListPlayDetector;

import java.util.List;

public class RecommendFragment extends PresenterFragment<RecommendPresenter> implements RecommendContract.RecommendView {

    private RecommendAdapter adapter;
    /**
     * Created in initViews, so it is null before that; setAutoPlayEnabled and setUserVisibleHint
     * check for null because they can run earlier.
     */
    private PageListPlayDetector listPlayDetector;

  @Override
  public Object getLayoutId() {
    return R.layout.fragment_recommend_layout;
  }

  @Override
  protected void loadData() {
    // Starting the refresh layout's refresh makes the first load go through the listener set in
    // initViews instead of calling the presenter directly.
    refreshLayout.autoRefresh();
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
    emptyPage.hideImage();
    emptyPage.hideRetryButton();
    // The anonymous subclass registers each row's player with the detector when the row is
    // attached to the RecyclerView and removes it on detach, so the detector only tracks attached
    // players. Rows without R.id.list_player_view get null from getViewOrNull and are skipped.
    adapter = new RecommendAdapter(){
      @Override
      public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        ListPlayerView listPlayerView = holder.getViewOrNull(R.id.list_player_view);
        if (listPlayerView != null) {
          listPlayDetector.removePlayer(listPlayerView);
        }
      }

      @Override
      public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        ListPlayerView listPlayerView = holder.getViewOrNull(R.id.list_player_view);
        if (listPlayerView != null) {
          listPlayDetector.addPlayer(listPlayerView);
        }
      }
    };

    recyclerView.setAdapter(adapter);
    // Assigned right after setAdapter but still within initViews, before any layout pass can
    // attach a row and reach the hooks above, which read this field.
    listPlayDetector = new PageListPlayDetector(this, recyclerView);

    // Load-more fires once the list is within 5 items of its end, so the next page is usually
    // requested before the user reaches the bottom.
    adapter.getLoadMoreModule().setPreLoadNumber(5);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      /*
       * Callback method to be invoked when RecyclerView's scroll state changes.
       *
       * @param recyclerView The RecyclerView whose scroll state has changed.
       * @param newState     The updated scroll state.
       */
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      /*
       * Callback method to be invoked when the RecyclerView has been scrolled. This will be
       * called after the scroll has completed.
       * @param recyclerView The RecyclerView which scrolled.
       * @param dx  The amount of horizontal scroll.
       * @param dy  The amount of vertical scroll.
       */
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Movements of 8 pixels or less either way post nothing, so small jitters don't toggle the
        // bottom bar: dy = 12 posts ShowAndHideBottomBarEvent(true), dy = -12 posts false, dy = 5
        // posts nothing. Events go to the default EventBus.
        super.onScrolled(recyclerView, dx, dy);
        //控制底部工具栏的显示与隐藏
        if (dy > 8) //向上滑动
          org.greenrobot.eventbus.EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
        else if (dy < -8) //向下滑动
          org.greenrobot.eventbus.EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));

      }
    });

    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override
      public void onInitialize(RefreshLayout refreshLayout) {
        // The page is reset before loading, so a refresh always asks for the first page again.
        presenter.resetPage();
        presenter.loadRecommend();
      }
    });

    // Keeps the list content in place while the footer shows, instead of moving it with the
    // footer.
    refreshLayout.setEnableFooterTranslationContent(false);

      adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
          @Override
          public void onLoadMore() {
              // nextPage must run before loadRecommend so the request uses the advanced page.
              presenter.nextPage();
              presenter.loadRecommend();
          }
      });
    adapter.setOnItemClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
          // position indexes the adapter's data, which holds RecommendEntity items, so the cast
          // matches; getAid supplies the id for the detail page.
          RecommendEntity recommendEntity = (RecommendEntity) adapter.getItem(position);
          ArouterNavigator.openSingleAnswerDetail(recommendEntity.getAid());
      }
    });
}

    @Override
    public void onLoadError(Throwable ex) {
        // Both the refresh and the load-more states are closed as failed, since the callback
        // doesn't say which request failed and either may be in progress.
        refreshLayout.finishRefresh(false);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public void showRecommendList(List<RecommendEntity> recommendEntityList) {
        // Playback is paused before the list is replaced, since the rows holding the current
        // player are about to be rebound.
        listPlayDetector.pauseCurrent();
        ListLoadUtils.refreshListAndLoadMoreComplete(refreshLayout, adapter, emptyPage.getRootView(), recommendEntityList);
    }

    @Override
    public void appendRecommendList(List<RecommendEntity> recommendEntityList) {
        ListLoadUtils.appendListCheckEnd(refreshLayout, adapter, recommendEntityList);
    }


    public void setAutoPlayEnabled(boolean enabled) {
        // The detector does not exist before initViews; the call is then ignored.
        if (listPlayDetector == null) {
            return;
        }
        if (enabled) {
            listPlayDetector.pauseCurrent();
        } else {
            listPlayDetector.resumeCurrent();
        }
    }

    @Override
    public void onPause() {
        // Playback stops whenever the fragment pauses, for example when another screen covers it.
        listPlayDetector.pauseCurrent();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, for example when a pager sets up
        // its pages, so a null detector means there is nothing to pause or resume yet.
        if (listPlayDetector == null) {
            return;
        }
        if (isVisibleToUser) {
            listPlayDetector.resumeCurrent();
        } else {
            listPlayDetector.pauseCurrent();
        }
    }
}
