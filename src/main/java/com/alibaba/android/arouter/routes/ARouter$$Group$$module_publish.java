/*
 * Puts PublishAnswerActivity and PublishQuestionActivity into the given map under
 * "/module_publish/..." keys. ARouter$$Root$$module_publish maps the group name "module_publish"
 * to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Eleven extras: the coordinates "lat", "lng", "questionLat" and "questionLng" all carry code
    // 7, and "areaCode", "cityName" and "posInfo" carry code 8. Insertion order in the HashMap
    // does not matter.
    atlas.put("/module_publish/PublishAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, PublishAnswerActivity.class, "/module_publish/publishansweractivity", "module_publish", new HashMap<String, Integer>() {{put("questionLat", 7); put("areaCode", 8); put("itemPos", 3); put("questionPosType", 3); put("lng", 7); put("cityName", 8); put("questionLng", 7); put("posInfo", 8); put("notifyId", 4); put("postId", 4); put("lat", 7); }}, -1, -2147483648));
    // Unlike PublishAnswerActivity, this route declares "questionId" and has no "cityName" or
    // question coordinates.
    atlas.put("/module_publish/PublishQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, PublishQuestionActivity.class, "/module_publish/publishquestionactivity", "module_publish", new HashMap<String, Integer>() {{put("areaCode", 8); put("questionId", 4); put("itemPos", 3); put("questionPosType", 3); put("lng", 7); put("posInfo", 8); put("notifyId", 4); put("lat", 7); }}, -1, -2147483648));
  }
}
