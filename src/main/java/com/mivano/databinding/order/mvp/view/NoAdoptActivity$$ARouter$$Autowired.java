/*
 * Fills NoAdoptActivity's answerId from the "aid" long extra of the launching intent when ARouter
 * injects the activity. If that extra is absent, the field keeps its existing value, normally 0.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoAdoptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoAdoptActivity substitute = (NoAdoptActivity)target;
    substitute.answerId = substitute.getIntent().getLongExtra("aid", substitute.answerId);
  }
}
