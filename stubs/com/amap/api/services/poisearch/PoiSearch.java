package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for AMap search's PoiSearch (com.amap.api.services, whose searches need AMap's
 * servers): a keyword search over the places {@link StandInServer} knows, one page at a time,
 * answered on the main thread with code 1000 (success), or null and an error code.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean cityLimit;

        public Query(String keyword, String type) {
            this(keyword, type, "");
        }

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        StandInServer.ask("amap-poi", () -> {
            // Only keyword, city, page and row count reach the server; the category type and
            // cityLimit are not applied, whereas AMap filters results by both.
            JSONObject r = StandInServer.get("poi", "keyword", query.keyword, "city", query.city == null ? "" : query.city,
                    "page", query.pageNum, "rows", query.pageSize);
            ArrayList<PoiItem> pois = new ArrayList<>();
            JSONArray list = r.getJSONArray("pois");
            for (int i = 0; i < list.length(); i++) {
                pois.add(PoiItem.from(list.getJSONObject(i)));
            }
            return new PoiResult(query, pois);
        }, (result, code) -> {
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }
}
