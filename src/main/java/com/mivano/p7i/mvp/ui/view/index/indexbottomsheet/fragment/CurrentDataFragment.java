/*
 * Shows one list whose kind is chosen by each incoming CurrentDataEvent: provinces, cities or
 * districts for the matching LocationScope codes, and questions for any other area type. initViews
 * builds all four adapters once, when the content view exists. Each event then points the single
 * RecyclerView at the matching adapter, and either fills it or clears it and shows an error or
 * empty state in LoadLayoutHelperView. The event's coordinates are kept in fields, so the question
 * branch can work out each question's straight-line distance from that point. Tapping a province
 * or city opens PlateActivity with its area code, and tapping a question opens
 * QuestionDetailActivity with its qid.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.ModelType;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.common.dataobject.eventbus.CurrentDataEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowLoadingEvent;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter.CurrentCityDataAdapter;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter.CurrentDataAdapter;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter.CurrentDistinctDataAdapter;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter.CurrentProvinceDataAdapter;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;
import com.mivano.p7i.widget.loadmore.LoadMoreView;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 当前数据页
 *
 */
public class CurrentDataFragment extends P7IFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    /**
     * Origin point for calculateDistances, copied from the latest CurrentDataEvent. Both stay 0
     * until the first event arrives.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * All four adapters are created in initViews and stay null before then, so they must exist
     * before any CurrentDataEvent is handled. Only one of them is attached to recyclerView at a
     * time.
     */
    private CurrentDataAdapter questionAdapter;
    private CurrentProvinceDataAdapter provinceAdapter;
    private CurrentDistinctDataAdapter districtAdapter;
    private CurrentCityDataAdapter cityAdapter;

    /**
     * Runs on every city event. It installs a fresh LinearLayoutManager and the city adapter, then
     * reattaches the click listener, replacing the previous one.
     */
    private void setupCityList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfo cityInfo = (CityInfo) adapter.getItem(position);
                Intent intent = new Intent(getContext(), PlateActivity.class);
                // The city's area code goes under the same AREA_CODE key that the province handler
                // uses, so PlateActivity is opened the same way for both scopes.
                intent.putExtra("AREA_CODE", cityInfo.getAreaCode());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Swaps the shared RecyclerView to the district adapter each time a district event arrives.
     */
    private void setupDistrictList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Swaps the shared RecyclerView to the question adapter. Events with an area type matching
     * none of the three LocationScope codes land here.
     */
    private void setupQuestionList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionEntity questionEntity = (QuestionEntity) adapter.getItem(position);
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                // The question's qid is the only extra passed to the detail screen.
                intent.putExtra("qid", questionEntity.getQid());
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the province listener set in initViews, so that earlier listener only applies until
     * the first province event.
     */
    private void setupProvinceList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProvinceInfo provinceInfo = (ProvinceInfo) adapter.getItem(position);
                Intent intent = new Intent(getContext(), PlateActivity.class);
                intent.putExtra("AREA_CODE", provinceInfo.getCode());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_current_data_layout;
    }

    /**
     * Covers the page with the loading indicator. It stays until the next CurrentDataEvent hides
     * it or swaps it for the error or empty view.
     */
    @Subscribe
    public void onEvent(ShowLoadingEvent showLoadingEvent) {
        loadLayoutHelperView.showLoadingTopOffset();
    }

    /**
     * The coordinates are stored first, so the question branch measures from this event's point.
     * Each branch then maps the model type the same way: OT shows the error view, and ZERO or EX
     * shows the empty view, both clearing the adapter with null. Any other type hides the overlay
     * and shows the list. Example: a city-code event with type ZERO installs the city adapter,
     * shows the empty view and clears the city list. getAreaType() is compared with equals, so it
     * must not be null.
     */
    @Subscribe
    public void onEvent(CurrentDataEvent event) {
        latitude = event.getLat();
        longitude = event.getLng();
        if (event.getAreaType().equals(LocationScope.PROVINCE.getCode())) {
            setupProvinceList();
            if (event.getModel().getType().equals(ModelType.OT)) {
                loadLayoutHelperView.showErrorTopOffset();
                provinceAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.ZERO)) {
                loadLayoutHelperView.showEmptyTopOffset();
                provinceAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.EX)) {
                loadLayoutHelperView.showEmptyTopOffset();
                provinceAdapter.setList(null);
            } else {
                loadLayoutHelperView.hide();
                provinceAdapter.setList(event.getModel().getList());
            }
        } else if (event.getAreaType().equals(LocationScope.CITY.getCode())) {
            setupCityList();
            if (event.getModel().getType().equals(ModelType.OT)) {
                loadLayoutHelperView.showErrorTopOffset();
                cityAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.ZERO)) {
                loadLayoutHelperView.showEmptyTopOffset();
                cityAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.EX)) {
                loadLayoutHelperView.showEmptyTopOffset();
                cityAdapter.setList(null);
            } else {
                loadLayoutHelperView.hide();
                cityAdapter.setList(event.getModel().getList());
            }
        } else if (event.getAreaType().equals(LocationScope.DISTINCT.getCode())) {
            setupDistrictList();
            if (event.getModel().getType().equals(ModelType.OT)) {
                loadLayoutHelperView.showErrorTopOffset();
                districtAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.ZERO)) {
                loadLayoutHelperView.showEmptyTopOffset();
                districtAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.EX)) {
                loadLayoutHelperView.showEmptyTopOffset();
                districtAdapter.setList(null);
            } else {
                loadLayoutHelperView.hide();
                districtAdapter.setList(event.getModel().getList());
            }
        } else {
            setupQuestionList();
            if (event.getModel().getType().equals(ModelType.OT)) {
                loadLayoutHelperView.showErrorTopOffset();
                questionAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.ZERO)) {
                loadLayoutHelperView.showEmptyTopOffset();
                questionAdapter.setList(null);
            } else if (event.getModel().getType().equals(ModelType.EX)) {
                loadLayoutHelperView.showEmptyTopOffset();
                questionAdapter.setList(null);
            } else {
                loadLayoutHelperView.hide();
                // Only the question branch adds distances. The area lists are shown exactly as the
                // event delivered them.
                questionAdapter.setList(calculateDistances(event.getModel().getList()));
            }
        }
    }

    /**
     * Prepares the shared views and the four adapters once. The bottom margin equals the status
     * bar height. Each adapter starts with no data, has item animation turned off, and gets the
     * same style of LoadMoreView footer.
     */
    private void initViews() {
        ViewUtil.setMargins(recyclerView, 0, 0, 0, BarUtils.getStatusBarHeight());
        loadLayoutHelperView.setTransparentBackground();
        questionAdapter = new CurrentDataAdapter();
        provinceAdapter = new CurrentProvinceDataAdapter(null);
        cityAdapter = new CurrentCityDataAdapter(null);
        districtAdapter = new CurrentDistinctDataAdapter(null);
        questionAdapter.setAnimationEnable(false);
        provinceAdapter.setAnimationEnable(false);
        cityAdapter.setAnimationEnable(false);
        districtAdapter.setAnimationEnable(false);
        questionAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        provinceAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        cityAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        districtAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // The divider is added here only once. The setup methods swap adapters but never add
        // decorations, so switching list kinds keeps a single divider.
        recyclerView.addItemDecoration(DividerDecoration.createDefault(getContext()));
        // Only province items start an activity here. The first province event replaces this
        // listener through setupProvinceList.
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (object instanceof ProvinceInfo) {
                    ProvinceInfo provinceInfo = (ProvinceInfo) object;
                    Intent intent = new Intent(getContext(), PlateActivity.class);
                    intent.putExtra("AREA_CODE", provinceInfo.getCode());
                    ActivityUtils.startActivity(intent);
                } else if (object instanceof QuestionEntity) {


                } else if (object instanceof CityInfo) {

                }
            }
        });
    }


    /**
     * Uses AMapUtils.calculateLineDistance to measure from the stored latitude and longitude to
     * each question's own coordinates, and writes the result into the entity in place.
     * Collections2.transform gives a lazy view, and Lists.newArrayList walks it once, so each
     * entity is updated exactly once. The returned list is a new ArrayList holding the same
     * objects. The input list must not be null.
     */
    private List<QuestionEntity> calculateDistances(List<QuestionEntity> list) {
        return Lists.newArrayList(Collections2.transform(list, (Function<QuestionEntity, QuestionEntity>) questionEntity -> {
            questionEntity.setDistance(AMapUtils.calculateLineDistance(
                    new LatLng(latitude, longitude),
                    new LatLng(questionEntity.getLat(), questionEntity.getLng())
            ));
            return questionEntity;
        }));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

    /**
     * initViews has to run here, because the bound views exist only after the content view is
     * created.
     */
    @Override
    public void onContentViewCreated(@Nullable Bundle savedInstanceState, @NonNull View inflate) {
        initViews();
    }

    /**
     * Left empty: this page's content comes from the events handled above, not from a load call.
     */
    @Override
    public void loadData() {
    }
}
