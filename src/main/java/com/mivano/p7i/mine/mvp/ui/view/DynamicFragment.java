/*
 * Shows a user's published dynamics as a paged list with inline video players. initViews restores
 * the user id from the arguments, sets up the list, and wires load-more and item-tap handling.
 * loadData requests the first page, which the presenter returns through showDynamics; later pages
 * arrive through appendDynamics. Paging state is kept by the presenter, which the fragment only
 * queries with isLastPage and advances with nextPage. Playing videos are released when their row
 * scrolls away or the fragment pauses.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.mvp.contract.DynamicContract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.animation.ScaleInAnimation;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.mvp.presenter.DynamicListPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.DynamicFeedAdapter;

import java.util.List;

/**
 * 用户发布的动态列表
 */
public class DynamicFragment extends PresenterFragment<DynamicListPresenter> implements DynamicContract.DynamicView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private DynamicFeedAdapter adapter;
    @BindView(R2.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;

    private boolean firstLoad = true;
    //当前标签的用户id
    private Long userId;

    public DynamicFragment() {
    }

    /**
     * userId is kept in the arguments too, so that an instance the system rebuilds through the
     * no-argument constructor loads the same user; firstLoad lives only in its field.
     */
    public DynamicFragment(boolean firstLoad, Long userId) {
        this.firstLoad = firstLoad;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putSerializable("userId", userId);
        setArguments(args);
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Arguments take precedence over the field, so an instance recreated through the
        // no-argument constructor still has the user id; without arguments userId stays as the
        // field holds it and is passed to the presenter as is.
        if (getArguments() != null) {
            userId = (Long) getArguments().getSerializable("userId");
        }
        ViewVisibilityUtils.setPadding(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.clearBackground();
        //布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        adapter = new DynamicFeedAdapter();
        adapter.setAdapterAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(adapter);
        //分割线
        recyclerView.addItemDecoration(DividerFactory.createHairlineDivider(getContext()));
        //滑动
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzvdStd = view.findViewById(MineResources.id.video_player);
                // Releases playback only when the detached row's player holds the URL currently
                // playing, so scrolling past other rows leaves the current video alone; a current
                // player whose screen value is 1 keeps playing.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
        //滑动加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 200 ms before acting. On the last page load-more is switched off;
                // otherwise the presenter advances its page and loads again for the same user,
                // with results arriving in appendDynamics.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            //数据全部加载完毕
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadDynamics(userId);
                        }
                    }
                }, 200);
            }
        });
        //整条动态的点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Answer-type events (answer, approval, useful answer) open the answer by aid,
                // question-type events open the question by id, and any other type does nothing.
                DynamicEntity entity = (DynamicEntity) adapter.getItem(position);
                if (entity.getType().equals(ActionEventType.ANSWER.getCode())
                        || entity.getType().equals(ActionEventType.APPROVAL.getCode())
                        || entity.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())) {
                    //回答
                    ArouterNavigator.openSingleAnswerDetail(entity.getAid());
                } else if (entity.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())
                        || entity.getType().equals(ActionEventType.QUESTION.getCode())
                        || entity.getType().equals(ActionEventType.PLATE_QUESTION.getCode())) {
                    //问题
                    ArouterNavigator.openQuestionDetail(entity.getId());
                }
            }
        });

    }

    @Override
    public Object getLayoutId() {
        return MineResources.layout.fragment_dynamic_layout;
    }

    @Override
    public void loadData() {
        AppLogger.logInfo("DynamicFragment:onLazyLoad");
        // The loading state is replaced in showDynamics.
        loadLayoutHelperView.showLoadingWithMargin();
        presenter.loadDynamics(userId);
    }

    @Override
    public void showDynamics(List<DynamicEntity> dynamicEntities) {
        // Content is shown first and then swapped for the empty view when the list has no items;
        // an empty first page leaves the adapter's previous items untouched.
        loadLayoutHelperView.showContent();
        if (dynamicEntities.size() == 0) {
            loadLayoutHelperView.showEmptyWithMargin();
        } else {
            adapter.setList(dynamicEntities);
            // Marks the pending load-more request as done so the adapter can ask for the next
            // page.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void appendDynamics(List<DynamicEntity> dynamicEntities) {
        // Both branches finish the load-more request; an empty page adds nothing and only ends the
        // pending request.
        if (dynamicEntities.size() != 0) {
            adapter.addData(dynamicEntities);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
