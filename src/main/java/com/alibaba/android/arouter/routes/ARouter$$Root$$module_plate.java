/*
 * Maps the group name "module_plate" to the class that fills that group's routes, so only the
 * class is registered here and no routes are built.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_plate implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_plate", ARouter$$Group$$module_plate.class);
  }
}
