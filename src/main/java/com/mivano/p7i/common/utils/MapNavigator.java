/*
 * Opens a route to a destination in an external map app. Each method checks one package, builds
 * that app's route URI from the destination coordinates and name, and fires an ACTION_VIEW intent
 * through ActivityUtils. The three methods share no state and differ mainly in URI format.
 */
package com.mivano.p7i.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.mivano.p7i.common.ResourceIds;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * Each method builds a map app's URI only when AppUtils.isAppInstalled accepts the app's package name. Otherwise it
 * just shows a toast.
 */
public class MapNavigator {
    public static void openBaiduMap(double lat, double lng, String destAddr) {
        //百度地图
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String sLat = lat + "";
            String sLng = lng + "";
            // The destination name is escaped with Uri.encode so characters such as & or | cannot
            // break the query. The coordinates follow as latlng:lat,lng; for example, 31.2 and
            // 121.5 become latlng:31.2,121.5.
            Uri url = Uri.parse("baidumap://map/direction" +
                    "?origin=我的位置" +
                    "&destination=name:" + Uri.encode(destAddr) +
                    "|latlng:" + sLat + "," + sLng +
                    "&mode=transit" +
                    "&sy=3" +
                    "&index=0" +
                    "&target=1");
            intent.setData(url);
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showLong("百度地图未安装");
        }
    }

    public static void openAutoNavi(double lat, double lng, String destAddr) {
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {//高德地图
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // setPackage pins the intent to that app, so only that app can resolve it.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String sLat = lat + "";
            String sLng = lng + "";
            intent.setData(Uri.parse("androidamap://route?" + "sourceApplication=" + ResourceIds.string.app_name_common + "&sname=" + "我的位置" + "&dlat=" + sLat + "&dlon=" + sLng + "&dname=" + Uri.encode(destAddr) + "&dev=0" + "&m=0&t=1"));
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showLong("高德地图未安装");
        }
    }

    public static void openTencentMap(double lat, double lng, String destAddr) {
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Coordinates go into tocoord with latitude first; the origin coordinate is sent as
            // 0,0 next to the from label.
            Uri url = Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + Uri.encode(destAddr) + "&tocoord=" + lat + "," + lng + "&policy=1&referer=myapp");
            intent.setData(url);
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showLong("腾讯地图未安装");
        }
    }
}
