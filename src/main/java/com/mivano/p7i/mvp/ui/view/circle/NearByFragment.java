/*
 * Lists questions near the user's position, ordered by straight-line distance when a position is
 * known. Each lazy load starts a new location client. On a good fix, its listener stores the
 * position in locationParams, in the latitude and longitude fields and in shared preferences, then
 * calls refreshLayout.j(). The refresh and load-more listeners pass locationParams to
 * presenter.loadNearby. The presenter replies through showQuestions, appendQuestions, onLoadFailed
 * or onError.
 */
package com.mivano.p7i.mvp.ui.view.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.f.b;
import com.mivano.p7i.R;
import com.mivano.p7i.business.contract.NearByContract;
import com.mivano.p7i.business.presenter.NearByPresenter;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.helper.ErrorMessageHelper;
import com.mivano.p7i.mvp.ui.view.circle.adapter.NearByAdapter;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.service.location.LocationInfoUtils;
import com.mivano.p7i.service.location.LocationOptionFactory;
import com.mivano.p7i.widget.loadmore.CustomLoadMoreView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.apache.commons.lang3.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class NearByFragment extends MVPFragment<NearByPresenter> implements NearByContract.View {

  private NearByAdapter nearByAdapter;

  /**
   * Replaced on every loadData and released in onDestroy; the listener calls stopLocation on it,
   * so it must be non-null whenever a fix arrives.
   */
  private AMapLocationClient locationClient = null;

  /**
   * Request parameters for loadNearby. The map is empty until the first good fix, and both keys
   * are overwritten on each later good fix.
   */
  private HashMap<String, String> locationParams = new HashMap();

  /**
   * Stays 0 until a good fix arrives; sortByDistance treats a latitude of 0 as meaning no position
   * is known.
   */
  private double latitude;

  private double longitude;

  private AMapLocationListener locationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      // StringUtils null location is ignored. StringUtils nonzero error code takes the else branch, which loads without
      // a position.
      if (null != aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
          L.i("在附近定位:" + JSON.toJSONString(aMapLocation));

          locationClient.stopLocation();

          // The request map holds strings while the fields hold doubles, and both are written from
          // the same fix, so the query and the distance sort use the same point.
          locationParams.put("currentLatitude", String.valueOf(aMapLocation.getLatitude()));
          locationParams.put("currentLongitude", String.valueOf(aMapLocation.getLongitude()));

          latitude = aMapLocation.getLatitude();
          longitude = aMapLocation.getLongitude();

          // Also stored under the SharedPrefKey key names, along with position info and adcode.
          SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), String.valueOf(aMapLocation.getLatitude()));
          SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), String.valueOf(aMapLocation.getLongitude()));
          SPStaticUtils.put(SharedPrefKey.CURRENT_POS_INFO.name(), LocationInfoUtils.toPositionInfo(aMapLocation));
          SPStaticUtils.put(SharedPrefKey.CURRENT_ADCODE.name(), aMapLocation.getAdCode());

          refreshLayout.j();
        } else {
          // On an error code nothing is written, so earlier values survive: a failure after a good
          // fix reuses the old position, and a failure on first load leaves the map empty and
          // latitude at 0.
          Logger.i("居然来到了这里");
          locationClient.stopLocation();
          refreshLayout.j();
        }
      }
    }
  };

  @Override
  public Object getLayoutId() {
    return R.layout.fragment_nearby_layout;
  }

  @Override
  public void loadData() {
    L.i("NearByFragment:onLazyLoad");

    // StringUtils new client is made on each lazy load. The listener stops it after the first good fix.
    if (locationClient != null) {
      // The previous client is destroyed before it is replaced, so repeated lazy loads never leave
      // an old client running.
      locationClient.onDestroy();
    }
    locationClient = new AMapLocationClient(getContext());

    locationClient.setLocationOption(LocationOptionFactory.create());

    locationClient.setLocationListener(locationListener);

    locationClient.startLocation();
  }

  @Override
  public void onDestroy() {
    // Setting the field to null after destroying the client means a later loadData finds no old
    // client to destroy again.
    if (locationClient != null) {
      locationClient.onDestroy();
      locationClient = null;
    }
    super.onDestroy();
  }

  @Override
  public void hideRefresh() {
    refreshLayout.c();
  }

  @Override
  public void showLoading() {
    refreshLayout.j();
  }

  @Override
  protected void injectComponent(ActivityComponent activityComponent) {
    AppComponentHolder.builder()
        .activityComponent(activityComponent)
        .activityModule(new ActivityModule(this, getContext()))
        .build()
        .inject(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public boolean hasRecyclerView() {
    return true;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    initRecyclerView();
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    nearByAdapter = new NearByAdapter();
    nearByAdapter.a(new CustomLoadMoreView());

    recyclerView.setAdapter(nearByAdapter);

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
          // Same ±8 pixel dead band as the feed list: dy = 3 posts nothing, dy = 20 posts true and
          // dy = -20 posts false.
          EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
        } else if (dy < -8) {
          EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
        }
      }
    });

    nearByAdapter.a(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item opens the question detail by its qid, with no check on the item's type.
        QuestionEntity item = (QuestionEntity) adapter.getItem(position);

        Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
        intent.putExtra("qid", item.getQid());
        ActivityUtils.startActivity(intent);
      }
    });

    refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
      @Override
      public void b(com.scwang.smartrefresh.layout.b.j_2 refreshLayout) {
        // Refresh and load-more both send the same locationParams map, read at call time, so each
        // page uses the latest good fix.
        presenter.resetPage();
        presenter.loadNearby(locationParams);
      }
    });

    refreshLayout.a(new b() {
      @Override
      public void a(com.scwang.smartrefresh.layout.b.j_2 refreshLayout) {
        presenter.markLoadingMore();
        presenter.nextPage();

        presenter.loadNearby(locationParams);
      }
    });
  }

  @Override
  public void appendQuestions(List<QuestionEntity> questionList) {
    if (presenter.isLastPage()) {
      refreshLayout.i();
    } else {
      refreshLayout.g();
      // Only the incoming page is sorted, so the order is nearest-first within each page but not
      // across the whole list.
      nearByAdapter.a(sortByDistance(questionList));
    }
  }

  // Fills in each question's distance from the current position and sorts nearest first
  private List<QuestionEntity> sortByDistance(List<QuestionEntity> questionList) {

    // Before any good fix, results keep the order the presenter delivered; a fix whose latitude is
    // exactly 0 is treated the same way.
    if (latitude == 0) {
      return questionList;
    }

    // Collections2.transform returns a lazy view; copying it into an ArrayList runs the function
    // once per element and produces a list that can be sorted. setDistance writes to the original
    // entities, so the caller's objects change too.
    List<QuestionEntity> tempList = Lists.newArrayList(
        Collections2.transform(questionList, (Function<QuestionEntity, QuestionEntity>) entity -> {
          if (NullUtil.isNullDouble(entity.getLat())
              || NullUtil.isNullDouble(entity.getLng())) {
            // Questions without coordinates get a distance of 0, so they sort ahead of every
            // located question.
            entity.setDistance(0.0f);
          } else {
            // calculateLineDistance returns straight-line metres; for example, two points 0.01
            // degrees of latitude apart come out at about 1,100.
            entity.setDistance(
                AMapUtils.calculateLineDistance(
                    new LatLng(latitude, longitude),
                    new LatLng(entity.getLat(), entity.getLng())));

          }
          return entity;
        })
    );

    // The sort is ascending; compareTo needs a non-null distance, and the transform above sets one
    // on every element.
    Collections.sort(tempList, (o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));

    return tempList;
  }

  @Override
  public void showQuestions(List<QuestionEntity> questionList) {
    // An empty result gives emptyView to the adapter first and then passes it null; a non-empty
    // result is sorted by distance before it is handed over.
    if (questionList.size() == 0) {
      refreshLayout.i();
      nearByAdapter.f(emptyView);
      nearByAdapter.c((List) null);
    } else {
      nearByAdapter.c(sortByDistance(questionList));
    }
  }

  @Override
  public void onLoadFailed() {
    refreshLayout.c();
    refreshLayout.g();
  }

  @Override
  public void onError(Throwable t) {
    // The adapter receives the error layout's view, then the layout's message is set to all
    // messages for t joined by commas; for example, messages "a" and "b" become "a,b".
    nearByAdapter.f(errorLayout.getView());
    errorLayout.setMessage(StringUtils.join((Object[]) ErrorMessageHelper.getMessages(t), ","));
  }
}
