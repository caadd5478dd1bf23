/*
 * Lets the user pick a place in one of two ways: type a keyword, which runs an asynchronous AMap
 * POI search, or tap an entry in a second list of saved GeoHistory rows. Each edit of the search
 * field starts a fresh first-page search. onPoiSearched accepts a result only if its query equals
 * the query field, so results for older keywords are dropped. Tapping a search result saves it as
 * a GeoHistory row and returns it to the caller as JSON, and tapping a history row returns that
 * row the same way. loadData fills historyAdapter, so setupViews must have created the adapters
 * before it runs.
 */
package com.mivano.databinding.mvp.ui.view.search;

import app.listener2.OnItemChildClickListener;
import app.listener2.OnItemClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mvp.ui.view.search.adapter.GeoHistoryAdapter;
import com.mivano.p7i.mvp.ui.view.search.adapter.PoiSearchInfoAdapter;
import com.mivano.p7i.sqlite.room.AppHistoryDatabase;
import com.mivano.p7i.sqlite.room.GeoHistory;
import com.mivano.p7i.widget.myextend.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 搜索地址
 */
@Route(path = "/app/PoiSearchActivity")
public class PoiSearchActivity extends SimpleActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Result extra holding the chosen place as a JSON string: a serialised PoiSearchInfo when a
     * search result was tapped, a serialised GeoHistory when a history row was tapped, so a reader
     * must handle both shapes.
     */
    public static final String EXTRA_POI_SEARCH_INFO = "POI_SEARCH_INFO";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.et_search)
    ClearEditText et_search;

    private PoiSearchInfoAdapter poiAdapter;
    private GeoHistoryAdapter  historyAdapter;
    private PoiSearch poiSearch;
    /**
     * Query of the latest search, the one a result must equal in onPoiSearched; it is set to null
     * when the field is emptied, so late results no longer match.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult;
    /**
     * searchPoi sets this to 0 and nothing advances it, so only the first page is ever requested.
     */
    private int pageNum = 0;
    /**
     * Last non-empty text searched; clearing the field leaves the previous value here.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    @Override
    public void loadData() {
        // Shows every saved history row in the second list, in the order the DAO returns them.
        List<GeoHistory> historyList = AppHistoryDatabase.getInstance(getContext()).geoHistoryDao().getAll();
        historyAdapter.setList(historyList);
    }

    @Override
    public void setupViews() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // There is no debounce: typing "abc" starts three searches, for "a", "ab" and "abc",
            // and only the result whose query is still current reaches the list.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    // Dropping the query makes any search still in flight fail the equality check,
                    // so an emptied box keeps an empty result list.
                    query = null;
                    poiAdapter.setList(null);
                } else {
                    keyword = s.toString();
                    searchPoi(keyword);
                }
            }
        });

        poiAdapter = new PoiSearchInfoAdapter();
        historyAdapter = new GeoHistoryAdapter();
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        recyclerView2.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        recyclerView.setAdapter(poiAdapter);
        recyclerView2.setAdapter(historyAdapter);

        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PoiSearchInfo poi = (PoiSearchInfo) adapter.getItem(position);
                // The caller gets the pick as JSON with result code 1, and the pick is saved to
                // history before ActivityUtils.finishActivity runs.
                Intent intent = new Intent();
                intent.putExtra(EXTRA_POI_SEARCH_INFO, JSON.toJSONString(poi));
                setResult(1, intent);

                // Only latitude, longitude, title and snippet are copied into history; the city
                // name from PoiSearchInfo is not kept.
                GeoHistory geoHistory = new GeoHistory();
                geoHistory.setLat(poi.getLat());
                geoHistory.setLng(poi.getLng());
                geoHistory.setTitle(poi.getTitle());
                geoHistory.setSnippet(poi.getSnippet());
                AppHistoryDatabase.getInstance(getContext()).geoHistoryDao().insert(geoHistory);

                ActivityUtils.finishActivity(getActivity(), true);
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history pick is not inserted again, and its JSON has GeoHistory's fields
                // rather than PoiSearchInfo's.
                final GeoHistory poi = (GeoHistory) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_POI_SEARCH_INFO, JSON.toJSONString(poi));
                setResult(1, intent);
                ActivityUtils.finishActivity(getActivity(), true);
            }
        });

        // Focus and the soft keyboard are requested 200 ms after setup rather than at once.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
            }
        }, 200);

        // Without registering the delete icon as a child click view, onItemChildClick would never
        // be called for it.
        historyAdapter.addChildClickViewIds(R.id.iv_delete);
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    final GeoHistory item = (GeoHistory) adapter.getItem(position);
                    // Nothing is deleted until the positive button is pressed; the negative button
                    // only closes the dialog.
                    new MyAlertDialog(getContext())
                            .setMessage("确定删除该条记录？")
                            .setPositiveButton("确定", (dialog, which) -> deleteHistory(item, position, dialog, which))
                            .setNegativeButton("取消", null)
                            .show();
                }
            }

            // Deletes the row by its id in the database first, then removes the adapter item at
            // the position captured when the icon was tapped.
            private void deleteHistory(GeoHistory po, int position, DialogInterface dialog, int which) {
                AppHistoryDatabase.getInstance(getContext()).geoHistoryDao().deleteById(po.getId());
                historyAdapter.removeAt(position);
            }
        });
    }

    //关键字查询第一页结果
    protected void searchPoi(String keyword) {
        pageNum = 0;
        // If a current city is saved, the search is limited to it (for example keyword "cafe" with
        // that city); otherwise the city argument is an empty string.
        if (StringUtils.isEmpty(SPStaticUtils.getString(SharedPrefKey.CURRENT_CITY.name()))) {
            query = new PoiSearch.Query(keyword, "", "");
        } else {
            query = new PoiSearch.Query(keyword, "", SPStaticUtils.getString(SharedPrefKey.CURRENT_CITY.name()));
        }
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageNum);//设置查询页码
        // Each call builds a new PoiSearch with this activity as listener, so earlier searches can
        // still report back; the query comparison in onPoiSearched filters them out.
        poiSearch = new PoiSearch(PoiSearchActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only result code 1000 is handled; any other code leaves the current list unchanged.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    final List<PoiSearchInfo> list = new ArrayList<>();
                    for (PoiItem po : poiItems) {
                        // Each PoiItem becomes a PoiSearchInfo with latitude, longitude, city,
                        // snippet, title and a trailing 0, keeping the order of the result page.
                        list.add(new PoiSearchInfo(po.getLatLonPoint().getLatitude(), po.getLatLonPoint().getLongitude(), po.getCityName(), po.getSnippet(), po.getTitle(),0));
                    }
                    list.size();
                    poiAdapter.setList(list);
                }
            }
        }
    }


}
