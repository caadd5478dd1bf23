/*
 * Draws one walking route from an AMap route search result, keeping the drawn overlay in a field
 * so that the next route or clearRoute can remove it first. Only the first path is used. The map
 * is zoomed to that path, and its duration and distance are written to the log.
 */
package com.mivano.p7i.home;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.mivano.p7i.amap.WalkRouteOverlay;
import com.mivano.p7i.amap.utils.AmapUtils;
import com.mivano.p7i.common.utils.AppLogger;

public class WalkRouteController {
    private Context context;
    private AMap map;
    private WalkRouteOverlay overlay;
    private WalkRouteResult routeResult;

    public WalkRouteController(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    // 显示步行路线
    public void showWalkRoute(WalkRouteResult routeResult) {
        // The result is stored before the path check, so it stays the latest result even when
        // nothing gets drawn.
        this.routeResult = routeResult;
        WalkPath walkPath = routeResult.getPaths().get(0);
        // A null first path returns early, which leaves any earlier route on the map.
        if (walkPath == null) {
            return;
        }
        // 清除上一条线路
        if (overlay != null) {
            overlay.removeFromMap();
        }
        // 画出该线路
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(context, map,
                walkPath, routeResult.getStartPos(), routeResult.getTargetPos());
        // The overlay is kept so that a later call, or clearRoute, can remove it.
        overlay = walkRouteOverlay;
        walkRouteOverlay.draw();
        overlay.zoomToSpan();

        // 记录步行路线数据
        final int dis = (int) walkPath.getDistance();
        final int dur = (int) walkPath.getDuration();
        final String des = AmapUtils.formatDuration(dur) + "(" + AmapUtils.formatDistance(dis) + ")";
        AppLogger.logInfo("步行导航信息:" + des);
    }

    // 清除路线
    public void clearRoute(){
        // The null check makes repeated calls harmless. Nulling the field stops showWalkRoute from
        // removing the same overlay twice.
        if (overlay != null) {
            overlay.removeFromMap();
            overlay = null;
        }
    }

}
