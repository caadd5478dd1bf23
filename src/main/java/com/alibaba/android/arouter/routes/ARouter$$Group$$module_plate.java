/*
 * Puts the single "module_plate" route, PlateActivity, into the given map.
 * ARouter$$Root$$module_plate names this class for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_plate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isNews" is the only extra key in these tables with code 0; it sits alongside "areaCode"
    // with code 8.
    atlas.put("/module_plate/PlateActivity", RouteMeta.build(RouteType.ACTIVITY, PlateActivity.class, "/module_plate/plateactivity", "module_plate", new HashMap<String, Integer>() {{put("areaCode", 8); put("itemPos", 3); put("notifyId", 4); put("isNews", 0); }}, -1, -2147483648));
  }
}
