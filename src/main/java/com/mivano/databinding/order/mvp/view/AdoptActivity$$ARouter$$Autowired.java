/*
 * Copies the "answerId" long extra from an AdoptActivity's launch intent into its answerId field.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdoptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdoptActivity substitute = (AdoptActivity)target;
    // The field's current value is the fallback, so a missing extra leaves answerId unchanged,
    // which is 0 unless it was set earlier.
    substitute.answerId = substitute.getIntent().getLongExtra("answerId", substitute.answerId);
  }
}
