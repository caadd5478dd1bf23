/*
 * Shows one sorted list of questions for an area, with pull-to-refresh for page 1 and
 * adapter-driven load-more for later pages. The area code and sort type travel in the fragment
 * arguments and are copied into a reusable request form in loadData; QuestionListPresenter writes
 * the page into it before each request. Results come back through showRefreshedQuestions and
 * showMoreQuestions, and a reload event refreshes the list only while this tab is visible.
 */
package com.mivano.p7i.plate.mvp.ui.view;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.databinding.common.dataobject.eventbus.EBReloadPlateEvent;
import com.mivano.p7i.common.dataobject.form.get.GetPlateForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.plate.R;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;
import com.mivano.p7i.plate.mvp.presenter.QuestionListPresenter;
import com.mivano.p7i.plate.mvp.ui.adapter.PlateAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import contract.QuestionListContract;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlateListFragment
        extends PresenterFragment<QuestionListPresenter>
        implements QuestionListContract.View {

    private String areaCode;
    private Integer sortType;
    private PlateAdapter adapter;
    private GetPlateForm requestForm = new GetPlateForm();

    /**
     * Stores the code and sort type in the arguments bundle so they survive when the fragment is
     * recreated; initViews reads them back.
     */
    public static PlateListFragment newInstance(String areaCode, Integer sortType) {
        Bundle args = new Bundle();
        PlateListFragment fragment = new PlateListFragment();
        args.putString("areaCode", areaCode);
        args.putInt("sortType", sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState,
                         @NonNull View rootView) {
        areaCode = getArguments().getString("areaCode");
        // getInt returns 0 when the key is missing, and the value is boxed into the Integer field.
        sortType = getArguments().getInt("sortType");

        adapter = new PlateAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createThickDivider(getContext()));
        adapter.setOnItemClickListener(PlateListFragment::onItemClick);
        // Has the load-more module request the next page while about five rows are still left
        // below the visible end.
        adapter.getLoadMoreModule().setPreLoadNumber(5);

        // Load-more on the refresh layout is turned off because paging comes from the adapter's
        // load-more module instead.
        refreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // Nothing is requested while presenter.isLoading() is true, so nextPage is not
                // called again before the current fetch finishes.
                if (!presenter.isLoading()) {
                    presenter.nextPage();
                    presenter.loadQuestions(requestForm);
                }
            }
        });

        // 设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout layout) {
                // resetPage runs before loadQuestions, which copies pageNum into the form, so the
                // request carries the reset page and its result replaces the list.
                presenter.resetPage();
                presenter.loadQuestions(requestForm);
            }
        });
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_plate_latest_answer_layout;
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }


    @Override
    public void loadData() {
        // The form needs the area and sort type before autoRefresh, which sets off the refresh
        // listener that sends it.
        requestForm.setAreaCode(areaCode);
        requestForm.setSortType(sortType);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showRefreshedQuestions(List<QuestionWithAdEntity> data) {
        // Page 1 results, already carrying any ad row at the top, replace the list through
        // ListLoadUtils together with the empty-page view.
        ListLoadUtils.refreshListAndLoadMoreComplete(refreshLayout, adapter,
                emptyPage.getEmptyView(), data);
    }

    @Override
    public void showMoreQuestions(List<QuestionWithAdEntity> data) {
        ListLoadUtils.appendListCheckEnd(refreshLayout, adapter, data);
    }

    @Override
    public void showLoading() {

    }

    @Subscribe
    public void onEvent(EBReloadPlateEvent event) {
        // Only the visible tab reloads, so a question posted from the activity refreshes just the
        // list the user is looking at.
        if (!isVisibleToUser) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadFailed() {

    }

    private static void onItemClick(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
        QuestionWithAdEntity questionEntity = (QuestionWithAdEntity) adapter.getData().get(position);
        // Ad rows open their detail address in a web view; question rows open the question's
        // detail page by qid.
        if (questionEntity.getAdType() == 1) {
            ArouterNavigator.openUrlWebView(questionEntity.getDetailUrl());
        } else {
            ArouterNavigator.openQuestionDetail(questionEntity.getQid());
        }
    }
}
