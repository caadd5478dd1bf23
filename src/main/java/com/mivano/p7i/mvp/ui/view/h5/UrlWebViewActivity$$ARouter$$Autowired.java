/*
 * Copies the launching Intent's string extra "url" into UrlWebViewActivity's url field. When the
 * Intent has no extras bundle, or the bundle lacks the key, the field keeps its current value,
 * which is null unless something set it earlier.
 */
package com.mivano.p7i.mvp.ui.view.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UrlWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UrlWebViewActivity substitute = (UrlWebViewActivity)target;
        substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
