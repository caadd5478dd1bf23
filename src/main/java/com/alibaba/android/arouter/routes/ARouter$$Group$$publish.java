/*
 * Puts DraftActivity, ModifyAnswerActivity and SimpleScannerActivity into the given map under
 * "/publish/..." keys with group name "publish". These Activities share a package with the
 * module_publish routes but form their own group. The "publish" entry of
 * ARouter$$Root$$module_publish points to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.publish.mvp.ui.view.DraftActivity;
import com.mivano.p7i.publish.mvp.ui.view.ModifyAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.SimpleScannerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publish/DraftActivity", RouteMeta.build(RouteType.ACTIVITY, DraftActivity.class, "/publish/draftactivity", "publish", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    // Five extras: "qid" and "aid" both carry code 4, and "title" carries code 8.
    atlas.put("/publish/ModifyAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyAnswerActivity.class, "/publish/modifyansweractivity", "publish", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); put("title", 8); put("qid", 4); put("aid", 4); }}, -1, -2147483648));
    // Ten extras, mixing location keys with codes 7 and 8, identifiers "qid" and "aid" with code
    // 4, and "type" with code 3.
    atlas.put("/publish/SimpleScannerActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleScannerActivity.class, "/publish/simplescanneractivity", "publish", new HashMap<String, Integer>() {{put("areaCode", 8); put("itemPos", 3); put("lng", 7); put("cityName", 8); put("posInfo", 8); put("notifyId", 4); put("type", 3); put("aid", 4); put("qid", 4); put("lat", 7); }}, -1, -2147483648));
  }
}
