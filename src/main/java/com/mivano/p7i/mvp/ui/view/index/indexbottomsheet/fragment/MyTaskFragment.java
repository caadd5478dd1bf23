/*
 * Shows the signed-in user's task list page by page through MyTaskPresenter, as the view side of
 * MyTaskContract. loadData either shows a login prompt when the user is not logged in, or shows
 * loading and requests the first page with the shared taskForm. The refresh button and onResume
 * also reset to the first page before loading. The load-more listener advances pages with
 * nextPage. showTasks replaces the list, showMoreTasks appends to it, and onError shows the error
 * text. Once SendLatLngEvent has supplied a nonzero latitude, each task also gets a formatted
 * distance.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.eventbus.SendLatLngEvent;
import com.mivano.p7i.common.dataobject.form.get.GetMyTaskForm;
import com.mivano.p7i.common.dataobject.net.MyTaskEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.feature.contract.MyTaskContract;
import com.mivano.p7i.order.mvp.presenter.MyTaskPresenter;
import com.mivano.p7i.helper.ErrorMessageHelper;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.mvp.ui.adapter.list.MyTaskAdapter;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.widget.loadmore.LoadMoreView;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyTaskFragment extends MVPFragment<MyTaskPresenter> implements MyTaskContract.View {
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.btn_refresh)
    FloatingActionButton btn_refresh;

    /**
     * The same form object is sent on every loadMyTasks call. Paging moves only through the
     * presenter's resetPage and nextPage.
     */
    private MyTaskAdapter taskAdapter = new MyTaskAdapter();
    private GetMyTaskForm taskForm = new GetMyTaskForm();
    /**
     * Static, so it can be set without holding this fragment. onResume consumes it once data has
     * loaded, then clears it.
     */
    public static boolean needRefresh = false;

    /**
     * Resets to page one and reloads under the loading overlay. It hides the refresh button until
     * showTasks makes it visible again.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                loadLayoutHelperView.showLoadingTopOffset();
                presenter.resetPage();
                presenter.loadMyTasks(taskForm);
                btn_refresh.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set by SendLatLngEvent. A latitude of 0 is treated as "no location yet", and distance labels
     * are skipped.
     */
    private double latitude = 0;
    private double longitude = 0;

    @Subscribe
    public void onEvent(SendLatLngEvent event) {
        latitude = event.getLat();
        longitude = event.getLng();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_my_task_layout;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder()
                .activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getContext()))
                .build()
                .inject(this);
    }

    /**
     * Measures the straight-line distance from the stored point to each task, turns it into a
     * display string with FriendlyUtils, and sets it on the task in place. The list is copied once
     * through Lists.newArrayList. Each task's getLat and getLng must be non-null, because they are
     * unboxed with doubleValue.
     */
    private List<MyTaskEntity> calculateDistances(List<MyTaskEntity> list) {
        return Lists.newArrayList(Collections2.transform(list, (Function<MyTaskEntity, MyTaskEntity>) myTaskEntity -> {
            String distance = FriendlyUtils.getDistanceAndUnit(AMapUtils.calculateLineDistance(
                    new LatLng(latitude, longitude),
                    new LatLng(myTaskEntity.getLat().doubleValue(), myTaskEntity.getLng().doubleValue())
            ));
            myTaskEntity.setDistance(distance);
            return myTaskEntity;
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
        // dataLoaded stops a reload before the first lazy load has run. Clearing needRefresh
        // afterwards means each request triggers one reload.
        if (dataLoaded && needRefresh) {
            loadLayoutHelperView.showLoadingTopOffset();
            presenter.resetPage();
            presenter.loadMyTasks(taskForm);
            needRefresh = false;
        }
    }

    /**
     * Handles a first page. The refresh button becomes visible whether or not the page is empty.
     * Example: with latitude 31.2 the tasks get distance labels; with latitude 0 they are shown
     * unchanged.
     */
    @Override
    public void showTasks(List<MyTaskEntity> taskList) {
        loadLayoutHelperView.hide();
        btn_refresh.setVisibility(View.VISIBLE);
        // An empty first page only switches to the empty overlay. The adapter and load-more state
        // are left as they were.
        if (taskList.size() == 0) {
            loadLayoutHelperView.showEmptyTopOffset();
        } else {
            loadLayoutHelperView.hide();
            List<MyTaskEntity> list = taskList;
            if (latitude != 0) {
                //显示距离
                list = calculateDistances(taskList);
            }
            taskAdapter.setList(list);
            taskAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * An empty later page turns load-more off, so the footer stops asking for more. A non-empty
     * page is appended and marked complete, so the next scroll to the end can trigger another
     * load.
     */
    @Override
    public void showMoreTasks(List<MyTaskEntity> taskList) {
        if (taskList.size() == 0) {
            taskAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            List<MyTaskEntity> list = taskList;
            if (latitude != 0) {
                list = calculateDistances(taskList);
            }
            taskAdapter.addData(list);
            taskAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * ErrorMessageHelper turns the throwable into the text lines shown in the error overlay. The
     * list and the refresh button are left unchanged.
     */
    @Override
    public void onError(Throwable error) {
        String[] errorTxt = ErrorMessageHelper.getMessage(error);
        loadLayoutHelperView.showErrorTexts(errorTxt);
    }

    @Override
    public boolean hasNeedLoginView() {
        return true;
    }


    @Override
    protected void loadData() {
        L.i("onLazyLoad:MyTaskFragment");
        // When logged out, no request is made. The login container becomes the adapter's empty
        // view, and btn_login is looked up only after initNeedLoginContainer has run. The
        // debouncing listener ignores rapid repeat taps before opening the login flow.
        if (AuthUtils.isNotLogin()) {
            initNeedLoginContainer();
            taskAdapter.setEmptyView(rootView);
            rootView.findViewById(R.id.btn_login).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    LoginNavigator.navigate(getContext());
                }
            });
        } else {
            loadLayoutHelperView.showLoadingTopOffset();
            presenter.resetPage();
            presenter.loadMyTasks(taskForm);
        }
    }


    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }


    /**
     * recyclerView is inherited rather than bound here. The refresh button starts hidden until the
     * first page arrives, and the adapter is attached only after its load-more footer is set.
     */
    @Override
    public void onContentViewCreated(@Nullable Bundle savedInstanceState, @NonNull View inflate) {
        ViewUtil.setMargins(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.setTransparentBackground();
        btn_refresh.setVisibility(View.GONE);
        recyclerView.addItemDecoration(DividerDecoration.createDefault(getContext()));
        taskAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 200 ms before acting. On the last page it turns load-more off instead of
                // sending another request; otherwise it advances the presenter's page and loads it
                // with the same taskForm.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            taskAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadMyTasks(taskForm);
                        }
                    }
                }, 200);

            }
        });
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tasks open the same detail screen as questions, keyed by the task's qid.
                MyTaskEntity myTaskEntity = (MyTaskEntity) adapter.getItem(position);
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("qid", myTaskEntity.getQid());
                ActivityUtils.startActivity(intent);
            }
        });
    }

}
