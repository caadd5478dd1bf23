/*
 * Puts the nine Activity routes of the "module_order" group into the given map. Every route
 * declares "itemPos" with code 3 and "notifyId" with code 4. The routes differ in which identifier
 * extras they add: "answerId", "questionId", "orderId", "aid" and "postId", all with code 4.
 * ReportActivity alone adds "qaType" with code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.databinding.order.mvp.view.AdoptActivity;
import com.mivano.databinding.order.mvp.view.CancelPublishActivity;
import com.mivano.databinding.order.mvp.view.CancelTaskActivity;
import com.mivano.databinding.order.mvp.view.NoAdoptActivity;
import com.mivano.databinding.order.mvp.view.OrderDetailActivity;
import com.mivano.databinding.order.mvp.view.OrderDoubtActivity;
import com.mivano.databinding.order.mvp.view.QuestionActivity;
import com.mivano.databinding.order.mvp.view.ReportActivity;
import com.mivano.databinding.order.mvp.view.TaskActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_order implements IRouteGroup {
  /**
   * An existing key in the map is overwritten by the entry put here, and keys of other groups in
   * the same map are left alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key "/module_order/AdoptActivity" keeps its case, while the RouteMeta path is
    // "/module_order/adoptactivity" and the group is "module_order".
    atlas.put("/module_order/AdoptActivity", RouteMeta.build(RouteType.ACTIVITY, AdoptActivity.class, "/module_order/adoptactivity", "module_order", new HashMap<String, Integer>() {{put("answerId", 4); put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/module_order/CancelPublishActivity", RouteMeta.build(RouteType.ACTIVITY, CancelPublishActivity.class, "/module_order/cancelpublishactivity", "module_order", new HashMap<String, Integer>() {{put("questionId", 4); put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/module_order/CancelTaskActivity", RouteMeta.build(RouteType.ACTIVITY, CancelTaskActivity.class, "/module_order/canceltaskactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("orderId", 4); put("notifyId", 4); }}, -1, -2147483648));
    // Uses "aid" where AdoptActivity uses "answerId"; both carry code 4, but a caller must supply
    // the key each route declares.
    atlas.put("/module_order/NoAdoptActivity", RouteMeta.build(RouteType.ACTIVITY, NoAdoptActivity.class, "/module_order/noadoptactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); put("aid", 4); }}, -1, -2147483648));
    // The only route in this group declaring both "questionId" and "orderId", giving four extras
    // in total.
    atlas.put("/module_order/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/module_order/orderdetailactivity", "module_order", new HashMap<String, Integer>() {{put("questionId", 4); put("itemPos", 3); put("orderId", 4); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/module_order/OrderDoubtActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDoubtActivity.class, "/module_order/orderdoubtactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("orderId", 4); put("notifyId", 4); }}, -1, -2147483648));
    // QuestionActivity, like TaskActivity at the end, declares only the shared "itemPos" and
    // "notifyId" pair and no identifier.
    atlas.put("/module_order/QuestionActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/module_order/questionactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    // Four extras: "qaType" shares code 3 with "itemPos", and "postId" shares code 4 with
    // "notifyId".
    atlas.put("/module_order/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/module_order/reportactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("qaType", 3); put("notifyId", 4); put("postId", 4); }}, -1, -2147483648));
    atlas.put("/module_order/TaskActivity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/module_order/taskactivity", "module_order", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
  }
}
