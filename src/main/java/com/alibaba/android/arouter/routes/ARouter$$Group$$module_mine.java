/*
 * Puts the five Activity routes of the "module_mine" group into the supplied map under
 * "/module_mine/..." keys, with lowercased paths stored inside each RouteMeta. AchievementActivity
 * and MineActivity declare only "userId" with code 4. The other three declare the "itemPos" and
 * "notifyId" pair with codes 3 and 4.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.mine.mvp.ui.view.AchievementActivity;
import com.mivano.p7i.mine.mvp.ui.view.AliPayActivity;
import com.mivano.p7i.mine.mvp.ui.view.MineActivity;
import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every call builds new extras maps, so a map handed to one load is a different object from
    // the map built on the next load.
    atlas.put("/module_mine/AchievementActivity", RouteMeta.build(RouteType.ACTIVITY, AchievementActivity.class, "/module_mine/achievementactivity", "module_mine", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/module_mine/AliPayActivity", RouteMeta.build(RouteType.ACTIVITY, AliPayActivity.class, "/module_mine/alipayactivity", "module_mine", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    // Same single "userId" extra as AchievementActivity; the two routes differ only in their
    // target class and path.
    atlas.put("/module_mine/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/module_mine/mineactivity", "module_mine", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, -2147483648));
    // MoneyActivity and MoneyRecordActivity below declare identical extras, the shared "itemPos"
    // and "notifyId" pair.
    atlas.put("/module_mine/MoneyActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyActivity.class, "/module_mine/moneyactivity", "module_mine", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/module_mine/MoneyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyRecordActivity.class, "/module_mine/moneyrecordactivity", "module_mine", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
  }
}
