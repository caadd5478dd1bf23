/*
 * Copies the questionId, orderId and notifyId long extras from the target activity's launch Intent
 * into its fields before the activity uses them.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // The field's current value is the default, so a missing extra leaves that field unchanged.
    substitute.questionId = substitute.getIntent().getLongExtra("questionId", substitute.questionId);
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.notifyId = substitute.getIntent().getLongExtra("notifyId", substitute.notifyId);
  }
}
