/*
 * Copies the launch intent's extras into PlateActivity's autowired fields when ARouter injects the
 * activity; a field keeps its current value when its extra is absent.
 */
package com.mivano.p7i.plate.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlateActivity substitute = (PlateActivity)target;
    // getExtras() can be null when no extras were sent, so the bundle is checked first; isNews
    // needs no such check because getBooleanExtra falls back to the given default.
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
    substitute.isNews = substitute.getIntent().getBooleanExtra("isNews", substitute.isNews);
  }
}
