/*
 * Lists the user's saved map locations, fills in each one's distance from the last stored
 * position, and lets the user send the map to a location or delete it. Each page from the
 * presenter goes through sortByDistance, which mutates and returns the entries, before
 * ListLoadUtils puts them into the adapter. Tapping an entry posts a SendGeoEvent on the default
 * EventBus and closes the screen. A long press asks for confirmation, shows a loading dialog and
 * requests the deletion; showCollectGeoMenu removes the row and hides the dialog.
 */
package com.mivano.p7i.mvp.ui.view.star;

import org.apache.commons.lang3.math.NumberUtils;
import app.contract2.CollectGeoContract;
import app.listener2.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.animation.ScaleInAnimation;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.eventbus.SendGeoEvent;
import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.mvp.presenter.GeoCollectPresenter;
import com.mivano.p7i.mvp.ui.view.star.adapter.CollectGeoAdapter;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;
import com.mivano.p7i.sqlite.room.Province;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/CollectGeoActivity")
public class CollectGeoActivity extends PresenterActivity<GeoCollectPresenter>
        implements CollectGeoContract.CollectGeoView {

    private CollectGeoAdapter adapter = new CollectGeoAdapter();
    /**
     * queryForm is never changed in this class, so every request sends the same form and only the
     * presenter's page state differs.
     */
    private GetCollectGeoForm queryForm = new GetCollectGeoForm();

    /**
     * Mutates geo in place and returns the same object. A province-level entry first takes the
     * coordinates stored for its area code in the local Room database when such a row exists, so
     * both the distance and any later map event use them. Example: a stored position of 30.5,
     * 114.3 and a province found in the database give the line distance between those two points,
     * formatted by formatCompactFloat. With no stored position, only the coordinates are replaced.
     */
    private CollectGeoEntity computeDistance(double currentLat, double currentLng, CollectGeoEntity geo) {

        //省级单独处理
        if (LocationScope.PROVINCE.getCode().equals(geo.getAreaLevel())) {
            Province province = AppGeoDatabase.getInstance(getContext()).provinceDao()
                    .queryByCode(geo.getAreaCode());
            if (province != null) {
                geo.setLat(province.getLat());
                geo.setLng(province.getLng());
            }
        }

        // When isZeroDouble reports either coordinate, setDistance is not called and the entry is
        // returned as it is.
        if (ValueUtils.isZeroDouble(currentLat) || ValueUtils.isZeroDouble(currentLng)) {
            return geo;
        }

        // calculateLineDistance gives the straight-line distance between the two points as a
        // float, which is stored as a formatted string.
        float distance = AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng),
                new LatLng(geo.getLat(), geo.getLng()));
        geo.setDistance(FormatUtils.formatCompactFloat(distance));

        return geo;
    }

    /**
     * Reads the current position from the CURRENT_LAT and CURRENT_LNG preferences and applies
     * computeDistance to every entry. A stored value that is null or not numeric counts as zero,
     * so no distance is set.
     */
    private List<CollectGeoEntity> sortByDistance(List<CollectGeoEntity> data) {

        String currentLat = SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name());
        String currentLng = SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name());
        double lat = NumberUtils.toDouble(currentLat);
        double lng = NumberUtils.toDouble(currentLng);
        // Collections2.transform returns a lazy view, so copying it with Lists.newArrayList
        // applies computeDistance to each entry exactly once and builds a new list in the input
        // order.
        return Lists.newArrayList(Collections2.transform(data, (v) -> computeDistance(lat, lng, v)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_geo;
    }

    @Override
    public void showCollectGeoList(List<CollectGeoEntity> data) {
        List<CollectGeoEntity> item = sortByDistance(data);
        ListLoadUtils.refreshListAndEnableMore(refreshLayout, adapter, pageHelper.getEmptyView(), item);
    }

    @Override
    public void showCollectGeoMore(List<CollectGeoEntity> data) {
        List<CollectGeoEntity> item = sortByDistance(data);
        ListLoadUtils.loadMoreList(refreshLayout, adapter, item);
    }

    /**
     * Runs after a deletion. It hides the loading dialog shown by confirmDelete, removes the row,
     * and sets the empty view directly on the adapter when no rows remain.
     */
    @Override
    public void showCollectGeoMenu(int position, View view) {
        dismissLoading();
        adapter.removeAt(position);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(pageHelper.getEmptyView());
        }
    }

    @Override
    public void showCollectGeoCleared() {

    }

    @Override
    public void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        adapter.setAdapterAnimation(new ScaleInAnimation());
        recyclerView.addItemDecoration(DividerFactory.createThickDivider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // One listener handles both gestures. While the presenter is loading, load more is ended
        // with finishLoadMore(false) so the footer does not keep spinning; otherwise the loading
        // mark is set before the request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                if (presenter.isLoading()) {
                    refresh.finishLoadMore(false);
                } else {
                    presenter.markLoading();
                    presenter.loadGeoCollects(queryForm);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Refresh resets the page first, so the same query form fetches from the
                // beginning.
                presenter.resetPage();
                presenter.loadGeoCollects(queryForm);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                // The posted coordinates are the entry's own, or the province coordinates that
                // computeDistance put in place; the zoom is sent too, and then this screen
                // finishes.
                CollectGeoEntity geo = (CollectGeoEntity) ada.getItem(position);

                //发送地图更新位置事件
                EventBus.getDefault().post(new SendGeoEvent(geo.getLat(), geo.getLng(), geo.getZoom()));
                finish();
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {

            // Builds a delete form from the entry id, shows a loading dialog, and passes the
            // position and view along with the form to deleteGeoCollect.
            private void confirmDelete(CollectGeoEntity geo, int position, View view, DialogInterface dialog, int which) {
                DelCommonForm delForm = new DelCommonForm();
                delForm.setId(geo.getId());
                showLoading("正在删除");
                presenter.deleteGeoCollect(delForm, position, view);
            }

            @Override
            public boolean onItemLongClick(BaseQuickAdapter ada, View view, int position) {

                CollectGeoEntity geo = (CollectGeoEntity) ada.getItem(position);

                new MyAlertDialog(getContext())
                        .setTitle("确定删除")
                        .setMessage(geo.getPosInfo())
                        .setPositiveButton("确定", (dialog, which) -> {
                            confirmDelete(geo, position, view, dialog, which);
                        })
                        .setNegativeButton("取消", null).show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public boolean isListEnabled() {
        return true;
    }
}
