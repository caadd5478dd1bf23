/*
 * Copies the "questionId" long extra from a CancelPublishActivity's launch intent into its
 * questionId field.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelPublishActivity substitute = (CancelPublishActivity)target;
    // The fallback is the field's current value, so a missing extra leaves it at 0; loadData then
    // checks the id with ValueUtils.isZeroLong before loading.
    substitute.questionId = substitute.getIntent().getLongExtra("questionId", substitute.questionId);
  }
}
