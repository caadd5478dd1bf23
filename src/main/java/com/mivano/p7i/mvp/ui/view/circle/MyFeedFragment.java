/*
 * Shows a paged list of DynamicEntity items, or a login prompt when no user is logged in. loadData
 * chooses between the two paths. The refresh and load-more listeners registered in initView drive
 * the presenter's page state and call loadFeeds. The presenter replies through showFeeds,
 * appendFeeds or onLoadFailed. Tapping an item opens an answer or question detail screen depending
 * on its type, and scrolling posts bottom-bar show/hide events.
 */
package com.mivano.p7i.mvp.ui.view.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.b.j_2;
import com.mivano.p7i.R;
import com.mivano.p7i.business.contract.FeedContract;
import com.mivano.p7i.business.presenter.FeedPresenter;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.dataobject.net.DynamicEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.mvp.ui.view.circle.adapter.DynamicAdapter;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.detail.SingleAnswerDetailActivity;
import com.mivano.p7i.widget.loadmore.CustomLoadMoreView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;

public class MyFeedFragment extends MVPFragment<FeedPresenter> implements FeedContract.View {

  /**
   * Created in initView and used by loadData and every presenter callback, so initView must have
   * run before any of them.
   */
  private DynamicAdapter dynamicAdapter;

  @Override
  public void showLoading() {

  }

  @Override
  public Object getLayoutId() {
    return R.layout.fragment_my_feed_layout;
  }

  @Override
  protected void loadData() {
    // When no user is logged in, needLoginView is handed to the adapter and its login button is
    // wired up; no feed request is made on this path.
    if (AuthUtils.isNotLogin()) {

      dynamicAdapter.f(needLoginView);

      // The debouncing listener ignores rapid repeat taps, so the login screen is not opened
      // twice.
      needLoginView.findViewById(R.id.btn_login)
          .setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
              LoginNavigator.toLogin(getContext());
            }
          });
    } else {
      // This path calls nothing on the presenter directly; feed data arrives only through the
      // listeners registered in initView.
      refreshLayout.j();
    }
  }

  @Override
  protected void injectComponent(ActivityComponent activityComponent) {
    // presenter is used by the listeners below but is never assigned in this class, so injection
    // must finish before any of them fire.
    AppComponentHolder.builder()
        .activityComponent(activityComponent)
        .activityModule(new ActivityModule(this, getContext()))
        .build()
        .inject(this);
  }

  @Override
  public void appendFeeds(List<DynamicEntity> dynamicList) {
    // The presenter's page state, not the size of the incoming list, decides which branch runs;
    // the list is added only when this is not the last page.
    if (presenter.isLastPage()) {
      refreshLayout.i();
    } else {
      refreshLayout.g();
      dynamicAdapter.a(dynamicList);
    }
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    showEmptyImage();
    setEmptyText(getText(R.string.guanzhuxinpengyou));

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    dynamicAdapter = new DynamicAdapter();
    dynamicAdapter.a(new CustomLoadMoreView());

    recyclerView.setAdapter(dynamicAdapter);

    recyclerView.addItemDecoration(DividerDecoration.createDefault(getContext()));

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Tell the bottom bar which way the list is scrolling
        if (dy > 8) {
          // The ±8 pixel dead band keeps small scrolls from posting events: dy = 5 posts nothing,
          // dy = 12 (moving toward later items) posts true, and dy = -12 posts false.
          EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
        } else if (dy < -8) {
          EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
        }
      }
    });

    dynamicAdapter.a(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getType is dereferenced, so every item needs a non-null type; a type matching none of
        // the three codes opens nothing.
        DynamicEntity item = (DynamicEntity) adapter.getItem(position);

        if (item.getType().equals(ActionEventType.ANSWER.getCode())
            || item.getType().equals(ActionEventType.APPROVAL.getCode())) {
          Intent intent = new Intent(getContext(), SingleAnswerDetailActivity.class);

          // Answer and approval items both open the single-answer screen with the aid, the qid and
          // the default sort code.
          intent.putExtra("ANSWER_ID", item.getAid());
          intent.putExtra("QUESTION_ID", item.getQid());
          intent.putExtra("ANSWER_SORT_TYPE",
              SortByType.DEFAULT.getCode());

          ActivityUtils.startActivity(intent);
        } else if (item.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())) {
          Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
          intent.putExtra("qid", item.getId());
          ActivityUtils.startActivity(intent);
        }
      }
    });

    refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
      @Override
      public void b(j_2 refreshLayout) {
        // resetPage runs before loadFeeds, so the request is made with the reset page state.
        presenter.resetPage();
        presenter.loadFeeds();
      }
    });

    refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
      @Override
      public void a(j_2 refreshLayout) {
        // Load-more advances the page and sends a request only while the presenter is not on its
        // last page; otherwise the callback does nothing.
        if (!presenter.isLastPage()) {
          presenter.nextPage();
          presenter.loadFeeds();
        }
      }
    });
  }

  @Override
  public boolean hasNeedLoginView() {
    return true;
  }

  @Override
  public boolean hasRecyclerView() {
    return true;
  }

  @Override
  public void onLoadFailed() {
    refreshLayout.c();
    refreshLayout.g();
  }

  @Override
  public void showFeeds(List<DynamicEntity> arrayList) {

    refreshLayout.c();

    // An empty result passes null to the adapter and then gives it emptyView. It also makes the
    // same refreshLayout.i() call that appendFeeds makes on the last page.
    if (arrayList.size() == 0) {
      refreshLayout.i();
      dynamicAdapter.c((List) null);
      dynamicAdapter.f(emptyView);
    } else {
      dynamicAdapter.c(arrayList);
    }
  }
}
