/*
 * Maps two group names, "module_publish" and "publish", to their route classes. This single root
 * therefore points to both groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_publish implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_publish", ARouter$$Group$$module_publish.class);
    routes.put("publish", ARouter$$Group$$publish.class);
  }
}
