/*
 * Shows the logged-in user's saved locations as a paged list, each labelled with its distance from
 * the last position stored in shared preferences. The presenter fetches pages with the shared
 * queryForm and keeps the paging state through resetPage, nextPage and isLastPage. It calls back
 * refreshList for a fresh first page, showList for later pages, onDeleteSuccess after a delete and
 * onError on failure. Tapping an entry posts its coordinates on the EventBus, and a long press
 * offers deletion. A RefreashCollectGeoEvent inserts a new entry at the top without a reload.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import org.apache.commons.lang3.math.NumberUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.eventbus.RefreashCollectGeoEvent;
import com.mivano.p7i.common.dataobject.eventbus.SendGeoEvent;
import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.greendao.DatabaseManager;
import com.mivano.p7i.greendao.Province;
import com.mivano.p7i.greendao.ProvinceDao;
import com.mivano.p7i.helper.ErrorMessageHelper;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.mvp.ui.adapter.list.CollectGeoAdapter;
import com.mivano.p7i.presentation.contract.CollectGeoContract;
import com.mivano.p7i.presentation.presenter.CollectGeoPresenter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.blankj.utilcode.util.BarUtils;

public class CollectGeoFragment extends MVPFragment<CollectGeoPresenter> implements CollectGeoContract.View {
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.btn_refresh)
    FloatingActionButton btn_refresh;
    /**
     * Both are created once per fragment, and the same form object is passed for every page, so
     * which page is fetched depends only on the presenter's resetPage and nextPage calls.
     */
    private CollectGeoAdapter adapter = new CollectGeoAdapter();
    private GetCollectGeoForm queryForm = new GetCollectGeoForm();

    private List<CollectGeoEntity> sortByDistance(List<CollectGeoEntity> collectGeoEntities){
        double lat = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double lng = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        return Lists.newArrayList(Collections2.transform(collectGeoEntities, entity -> withDistance(lat, lng, entity)));
    }

    /**
     * Takes the coordinates of province-level entries from the local database and,
     * when the given position is known, sets the distance from it.
     */
    private static CollectGeoEntity withDistance(double lat, double lng, CollectGeoEntity entity) {
        // A province-level entry takes its coordinates from the first Province row whose code
        // equals the entry's area code; when no such row exists, the entry keeps its own
        // coordinates.
        if (LocationScope.PROVINCE.getCode().equals(entity.getAreaLevel())) {
            List<Province> provinces = DatabaseManager.getInstance().getProvinceDao().queryBuilder()
                    .where(ProvinceDao.Properties.Code.eq(entity.getAreaCode())).list();
            if (provinces.size() != 0) {
                entity.setLat(provinces.get(0).getLat());
                entity.setLng(provinces.get(0).getLng());
            }
        }
        // The distance is set only when NullUtil.isNullDouble accepts neither stored coordinate;
        // otherwise the entry's distance is left as it was. The straight-line distance from
        // calculateLineDistance is turned into display text by FriendlyUtils.getDistanceAndUnit.
        if (!NullUtil.isNullDouble(lat) && !NullUtil.isNullDouble(lng)) {
            entity.setDistance(FriendlyUtils.getDistanceAndUnit(AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                    new LatLng(entity.getLat(), entity.getLng()))));
        }
        return entity;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_collect_geo_layout;
    }

    @Override
    protected void loadData() {
        L.i("onLazyLoad:CollectGeoFragment");
        // A logged-out user gets the login view as the adapter's empty view, with a debounced
        // button that opens login, and no request is made. Otherwise the loading view appears and
        // the first page is requested.
        if (AuthUtils.isNotLogin()) {
            adapter.setEmptyView(needLoginView);
            needLoginView.findViewById(R.id.btn_login).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    LoginNavigator.toLogin(getContext());
                }
            });
        } else {
            loadLayoutHelperView.showLoadingTopOffset();
            presenter.resetPage();
            presenter.loadCollectGeos(queryForm);
        }
    }

    /**
     * Because it is static, it is shared by every instance; onResume reloads the first page when
     * it is true and then clears it.
     */
    static public boolean needRefresh = false;

    /**
     * Adds the entry described by the event at the top of the list without a server round trip.
     * Here the distance is computed even when no stored position exists, in which case each start
     * coordinate is 0.0.
     */
    @Subscribe
    public void onEvent(RefreashCollectGeoEvent event) {
        loadLayoutHelperView.hide();
        CollectGeoEntity entity = new CollectGeoEntity();
        entity.setAddress(event.getAddress());
        entity.setId(event.getId());
        entity.setLat(event.getLat());
        entity.setLng(event.getLng());
        entity.setPosInfo(event.getPosInfo());
        double startLat = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double startLng = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        float distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(event.getLat(), event.getLng()));
        entity.setDistance(FriendlyUtils.getDistanceAndUnit(distance));
        adapter.addData(0, entity);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload needs both an earlier load and the flag; while dataLoaded is false, the flag
        // stays set.
        if (dataLoaded && needRefresh) {
            loadLayoutHelperView.showLoadingTopOffset();
            presenter.resetPage();
            presenter.loadCollectGeos(queryForm);
            needRefresh = false;
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showList(List<CollectGeoEntity> list) {
        // Handles each later page. An empty page turns load-more off; otherwise the page is
        // annotated with distances and appended, and the load-more footer is reset.
        btn_refresh.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            adapter.addData((Collection) sortByDistance(list));
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onViewCreated5(@Nullable Bundle savedInstanceState, @NonNull View view) {
        ViewUtil.setMargins(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.setTransparentBackground();
        // Hidden until the first result arrives; showList and refreshList make it visible again.
        btn_refresh.setVisibility(View.GONE);
        adapter.getLoadMoreModule().setLoadMoreView(new com.mivano.p7i.widget.loadmore.LoadMoreView());
        recyclerView.addItemDecoration(DividerDecoration.createDivider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After a 200 ms delay, this either turns load-more off when the presenter reports
                // the last page, or advances the page and requests it; the result comes back
                // through showList.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isLastPage()) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            presenter.nextPage();
                            presenter.loadCollectGeos(queryForm);
                        }
                    }
                }, 200);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectGeoEntity item = (CollectGeoEntity) adapter.getItem(position);
                // Only the coordinates are sent; the subscribers to SendGeoEvent decide what to do
                // with them.
                EventBus.getDefault().post(new SendGeoEvent(item.getLat(), item.getLng()));
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                CollectGeoEntity item = (CollectGeoEntity) adapter.getItem(position);
                // Asks for confirmation and shows the entry's posInfo. Confirming shows a loading
                // indicator and asks the presenter to delete by id, passing the position so that
                // onDeleteSuccess can remove that row. Returning true consumes the long press.
                new MaterialAlertDialogBuilder(getContext())
                        .setTitle("确定删除")
                        .setMessage(item.getPosInfo())
                        .setPositiveButton("确定", (dialog, which) -> {
                            DelCommonForm delCollectGeoForm = new DelCommonForm();
                            delCollectGeoForm.setId(item.getId());
                            showLoading("正在删除");
                            presenter.deleteCollectGeo(delCollectGeoForm, position, view);
                        }).setNegativeButton("取消", null).show();
                return true;
            }
        });
    }

    @OnClick({R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Reloads from the first page and hides the button until refreshList or showList
                // shows it again.
                loadLayoutHelperView.showLoadingTopOffset();
                presenter.resetPage();
                presenter.loadCollectGeos(queryForm);
                btn_refresh.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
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
    public void refreshList(List<CollectGeoEntity> list) {
        // Receives a fresh first page and replaces the whole list. An empty result shows the empty
        // view and clears the adapter by passing null to setList; otherwise the entries are
        // annotated and set, and the load-more footer is reset.
        loadLayoutHelperView.hide();
        btn_refresh.setVisibility(View.VISIBLE);
        List<CollectGeoEntity> sortByDistanceCollectEntities = sortByDistance(list);
        if (sortByDistanceCollectEntities.size() == 0) {
            loadLayoutHelperView.showEmptyTopOffset();
            adapter.setList((List) null);
        } else {
            loadLayoutHelperView.hide();
            adapter.setList(sortByDistance(sortByDistanceCollectEntities));
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the loading view changes, to the error message; the adapter's rows are untouched.
        loadLayoutHelperView.showErrorTexts(ErrorMessageHelper.getMessage(throwable));
    }

    @Override
    public void onDeleteSuccess(int position, View view) {
        dismissLoading();
        // Removes the row at the position captured when the long press happened, and shows the
        // empty view once no rows remain.
        adapter.removeAt(position);

        if (adapter.getData().size() == 0) {
            loadLayoutHelperView.showEmptyTopOffset();
        }
    }

    @Override
    public void onEmptyCallback() {
    }
}
