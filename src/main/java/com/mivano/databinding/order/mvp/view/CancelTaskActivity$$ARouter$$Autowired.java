/*
 * Fills CancelTaskActivity's orderId from the "orderId" long extra of the launching intent when
 * ARouter injects the activity. If that extra is absent, the field keeps its current value, which
 * is 0 by default.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelTaskActivity substitute = (CancelTaskActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
