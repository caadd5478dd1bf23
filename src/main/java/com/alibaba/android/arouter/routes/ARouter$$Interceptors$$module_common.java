/*
 * Registers LoginInterceptor under integer key 1 in the supplied interceptor map. A later put with
 * key 1 on the same map would replace this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.mivano.p7i.common.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$module_common implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
