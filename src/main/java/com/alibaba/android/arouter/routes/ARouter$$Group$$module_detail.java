/*
 * Puts three Activity routes of the "module_detail" group into the given map. Each sits under a
 * mixed-case "/module_detail/..." key with a lowercased path, the group name, and a map of extra
 * keys to type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.detail.mvp.view.QuestionDescActivity;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only route in this group without "itemPos" and "notifyId"; its two extras, "title" and
    // "content", both carry code 8.
    atlas.put("/module_detail/QuestionDescActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDescActivity.class, "/module_detail/questiondescactivity", "module_detail", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/module_detail/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity.class, "/module_detail/questiondetailactivity", "module_detail", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); put("qid", 4); }}, -1, -2147483648));
    // Here "sortType" shares code 3 with "itemPos", and "aid" shares code 4 with "notifyId",
    // giving four extras in all.
    atlas.put("/module_detail/SingleAnswerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SingleAnswerDetailActivity.class, "/module_detail/singleanswerdetailactivity", "module_detail", new HashMap<String, Integer>() {{put("itemPos", 3); put("sortType", 3); put("notifyId", 4); put("aid", 4); }}, -1, -2147483648));
  }
}
