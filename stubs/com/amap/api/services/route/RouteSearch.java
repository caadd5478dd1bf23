package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for AMap search's RouteSearch (com.amap.api.services, whose searches need AMap's
 * servers): a walking route is answered by {@link StandInServer} and reaches the listener on the
 * main thread with code 1000 (success), or null and an error code.
 */
public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, while AMap's search uses it to read the app's API key.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        StandInServer.ask("amap-route", () -> {
            LatLonPoint from = query.fromAndTo.from;
            LatLonPoint to = query.fromAndTo.to;
            JSONObject r = StandInServer.get("walk", "fromLat", from.getLatitude(), "fromLng", from.getLongitude(),
                    "toLat", to.getLatitude(), "toLng", to.getLongitude());
            WalkPath path = new WalkPath();
            path.distance = (float) r.getDouble("distance");
            path.duration = r.getLong("duration");
            path.steps = new ArrayList<>();
            JSONArray steps = r.getJSONArray("steps");
            for (int i = 0; i < steps.length(); i++) {
                JSONObject s = steps.getJSONObject(i);
                WalkStep step = new WalkStep();
                step.instruction = s.optString("instruction");
                step.road = s.optString("road");
                step.action = s.optString("action");
                step.distance = (float) s.optDouble("distance");
                step.duration = (float) s.optDouble("duration");
                step.polyline = new ArrayList<>();
                JSONArray line = s.getJSONArray("polyline");
                for (int j = 0; j < line.length(); j++) {
                    step.polyline.add(new LatLonPoint(line.getJSONArray(j).getDouble(0), line.getJSONArray(j).getDouble(1)));
                }
                path.steps.add(step);
            }
            WalkRouteResult result = new WalkRouteResult();
            result.startPos = from;
            result.targetPos = to;
            result.paths = Collections.singletonList(path);
            return result;
        }, (result, code) -> {
            if (listener != null) {
                listener.onWalkRouteSearched(result, code);
            }
        });
    }
}
