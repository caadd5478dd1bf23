/*
 * Shows questions near the device in a refreshable list, using an AMap location client to get the
 * position and QuestionListPresenter to fetch questions by it. loadData starts a location request.
 * The first successful fix stores the coordinates in locationParams and in the latitude and
 * longitude fields, saves them and a place description to shared preferences, stops location
 * updates and loads page 1. Refresh reuses the stored parameters, and load-more marks the
 * presenter as loading more so it sends the server's cursor. The first page is sorted by
 * straight-line distance from the fix before display, and the location client is destroyed
 * together with the fragment.
 */
package com.mivano.p7i.circle.mvp.ui.view;

import app.listener2.OnItemChildClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.circle.R;
import com.mivano.p7i.circle.mvp.presenter.QuestionListPresenter;
import com.mivano.p7i.circle.mvp.ui.view.adapter.NearbyAdapter;
import com.mivano.p7i.common.animation.ScaleInAnimation;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ErrorMessageUtils;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.divider.DividerFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import contract.QuestionContract.QuestionView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.LayoutCallback;
import app.listener.StateListener;

public class NearbyFragment extends PresenterFragment<QuestionListPresenter> implements QuestionView {
    /**
     * Replaced on each loadData and released in onDestroy; it is null before the first load and
     * after destroy.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Request parameters shared with the presenter, which adds or removes nextPageValue in this
     * same map. The coordinates stay in it for later refreshes.
     */
    private HashMap<String, String> locationParams = new HashMap<>();

    private NearbyAdapter nearbyAdapter;
    /**
     * Stays 0 until a fix arrives, and sortByDistance treats a latitude of 0 as no fix and skips
     * sorting.
     */
    private double latitude;
    private double longitude;
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    AppLogger.logInfo("在附近定位:" + JSON.toJSONString(location));
                    // The option requests a fix every 5000 ms, so the client is stopped after the
                    // first good fix to load data once per loadData.
                    locationClient.stopLocation();
                    locationParams.put("currentLatitude", String.valueOf(location.getLatitude()));
                    locationParams.put("currentLongitude", String.valueOf(location.getLongitude()));
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), String.valueOf(location.getLatitude()));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), String.valueOf(location.getLongitude()));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_POS_INFO.name(), getPositionInfo(location));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_ADCODE.name(), location.getAdCode());
                    // Resetting the page makes the result replace the list, and locationParams now
                    // carries the fresh coordinates.
                    presenter.resetPage();
                    presenter.loadQuestions(locationParams);
                } else {
                    Logger.d("居然来到了这里");
                    // On a location error only the refresh animation is ended; no request is made
                    // and the list keeps its contents.
                    refreshLayout.finishRefresh();
                }
            }
        }
    };

    /**
     * Continuous, high-accuracy location with addresses: a 30000 ms HTTP timeout, a fix every 5000
     * ms, GPS not preferred, and Wi-Fi scanning and cached locations allowed.
     */
    public static AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setGpsFirst(false);
        aMapLocationClientOption.setHttpTimeOut(30000);
        aMapLocationClientOption.setInterval(5000);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setOnceLocation(false);
        aMapLocationClientOption.setOnceLocationLatest(false);
        // The protocol is set through a static method, so it is not limited to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        aMapLocationClientOption.setSensorEnable(false);
        aMapLocationClientOption.setWifiScan(true);
        aMapLocationClientOption.setLocationCacheEnable(true);
        return aMapLocationClientOption;
    }

    /**
     * Prefers the point-of-interest name and falls back to the address when that name is null or
     * empty.
     */
    public static String getPositionInfo(AMapLocation location) {
        if (StringUtils.isNotEmpty(location.getPoiName())) {
            return location.getPoiName();
        }
        return location.getAddress();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        nearbyAdapter = new NearbyAdapter();
        nearbyAdapter.setAdapterAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(nearbyAdapter);
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts the bottom-bar event with true for dy above 8 and false for dy below -8;
                // smaller movements post nothing.
                if (dy > 8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (dy < -8) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }
        });
        nearbyAdapter.setOnItemClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the question detail by getQid; the cast relies on the adapter holding
                // QuestionEntity items.
                QuestionEntity question = (QuestionEntity) adapter.getItem(position);
                ArouterNavigator.openQuestionDetail(question.getQid());
            }
        });
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(RefreshLayout layout) {
                // Refresh keeps the last coordinates in locationParams instead of asking for a new
                // fix.
                presenter.resetPage();
                presenter.loadQuestions(locationParams);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(RefreshLayout refresh) {
                // The order matters: startLoadingMore makes loadQuestions add nextPageValue, and
                // nextPage moves the page off 1 so the result is appended instead of replacing the
                // list.
                presenter.startLoadingMore();
                presenter.nextPage();
                presenter.loadQuestions(locationParams);
            }
        });
    }

    /**
     * Returns the rows ordered nearest first, or the input as is when it is empty or no fix has
     * set the latitude. Example: distances of 1200 metres, unset coordinates and 350 metres come
     * out as 0, 350, 1200, because entries without coordinates get distance 0.
     */
    private List<QuestionEntity> sortByDistance(List<QuestionEntity> questionEntities) {
        if (questionEntities.size() == 0) {
            return questionEntities;
        }
        if (latitude == 0) {
            return questionEntities;
        }
        // Collections2.transform is a lazy view; copying it into a new list calls
        // calculateDistance once per item, and each item gets its distance set in place.
        List<QuestionEntity> questionEntityList = Lists.newArrayList(Collections2.transform(questionEntities, this::calculateDistance));
        // Sorts ascending by distance; sorting the copy leaves the caller's list order untouched,
        // although its items now carry the distances.
        Collections.sort(questionEntityList, (Comparator<QuestionEntity>) (o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));
        return questionEntityList;
    }

    private QuestionEntity calculateDistance(QuestionEntity questionEntity) {

        // A latitude or longitude of zero counts as unknown, so the item gets distance 0 and sorts
        // ahead of items with a location.
        if (ValueUtils.isZeroDouble(questionEntity.getLat()) || ValueUtils.isZeroDouble(questionEntity.getLng())) {
            // 这里位置为空的情况下距离为0
            questionEntity.setDistance(0f);
        } else {
            // Straight-line distance from the stored fix to the question's coordinates.
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                    new LatLng(questionEntity.getLat(), questionEntity.getLng()));
            questionEntity.setDistance(distance);
        }

        return questionEntity;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initRecyclerView();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_nearby_layout;
    }

    @Override
    public void loadData() {
        AppLogger.logInfo("NearByFragment:onLazyLoad");
        // Shows the refresh animation without firing the refresh listener; the load itself starts
        // when the location listener gets a fix.
        refreshLayout.autoRefreshAnimationOnly();
        // Any previous client is stopped and destroyed first, so only one listener delivers fixes.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void showQuestionList(List<QuestionEntity> rows) {
        // Only the first page is sorted by distance; pages added through appendQuestionList keep
        // the server's order.
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, nearbyAdapter, emptyPage.getRootView(), sortByDistance(rows));
    }

    @Override
    public void appendQuestionList(List<QuestionEntity> rows) {
        ListLoadUtils.loadMoreList(refreshLayout, nearbyAdapter, rows);

    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.autoLoadMore();
    }

    @Override
    public void showLoading() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showError(Throwable throwable) {
        // Puts the error page into the adapter as its empty view and titles it with all error
        // messages joined by commas.
        nearbyAdapter.setEmptyView(errorPage.getRootView());
        errorPage.setTitle(StringUtils.join(ErrorMessageUtils.getErrorMessages(throwable), ","));
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Stopping and destroying the client here, and nulling the field, ends location callbacks
        // before the fragment is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
