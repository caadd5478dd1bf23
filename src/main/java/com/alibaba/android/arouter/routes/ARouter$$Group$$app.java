/*
 * Registers the thirteen Activity routes of the "app" group in a map supplied by the caller, with
 * one put per route. Each route is keyed by a mixed-case path such as "/app/LoginActivity". Its
 * RouteMeta value holds the Activity class, a lowercased copy of that path, the group name "app",
 * an optional map from extra keys to numeric type codes, and two integers that are the same on
 * every entry. loadInto keeps no state and only writes into the atlas it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import com.mivano.p7i.mvp.ui.view.h5.CommonWebViewActivity;
import com.mivano.p7i.mvp.ui.view.h5.UrlWebViewActivity;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;
import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectGeoActivity;
import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2InviteActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Plain Map.put semantics apply: a path already present in atlas is replaced by the entry built
   * here. Calling loadInto twice on one map leaves the same thirteen keys, each bound to a newly
   * built RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's case, while the path passed to RouteMeta is lowercased.
    // Code that matches on the stored path rather than the key must compare lowercase strings.
    // Each extras map is a fresh anonymous HashMap with an initializer block. The pair "itemPos"
    // with code 3 and "notifyId" with code 4 recurs on nine of the thirteen routes.
    atlas.put("/app/CollectAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, CollectAnswerActivity.class, "/app/collectansweractivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/CollectGeoActivity", RouteMeta.build(RouteType.ACTIVITY, CollectGeoActivity.class, "/app/collectgeoactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/CommonWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/app/commonwebviewactivity", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/app/EditUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/edituserinfoactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/feedbackactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/FollowQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, FollowQuestionActivity.class, "/app/followquestionactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    // Passes null where other routes pass an extras map, so LoginActivity declares no typed
    // extras; PoiSearchActivity below does the same.
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    // Four extras here: "userId" shares code 4 with "notifyId", and "nickName" carries code 8, the
    // code "url" also gets on UrlWebViewActivity.
    atlas.put("/app/MyFolloweePeopleActivity", RouteMeta.build(RouteType.ACTIVITY, MyFolloweePeopleActivity.class, "/app/myfolloweepeopleactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("nickName", 8); put("notifyId", 4); put("userId", 4); }}, -1, -2147483648));
    atlas.put("/app/PoiSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PoiSearchActivity.class, "/app/poisearchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/SearchUser2InviteActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUser2InviteActivity.class, "/app/searchuser2inviteactivity", "app", new HashMap<String, Integer>() {{put("questionId", 4); put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", new HashMap<String, Integer>() {{put("itemPos", 3); put("notifyId", 4); }}, -1, -2147483648));
    // The only extra is "url" with code 8, whereas CommonWebViewActivity takes only "type" with
    // code 3. The two web-view routes therefore expect different extras.
    atlas.put("/app/UrlWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, UrlWebViewActivity.class, "/app/urlwebviewactivity", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
