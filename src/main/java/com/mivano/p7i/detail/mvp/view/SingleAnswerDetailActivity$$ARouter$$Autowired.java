/*
 * Fills a SingleAnswerDetailActivity's answerId from the "aid" intent extra and its sortType from
 * "sortType", each falling back to the field's current value when the extra is missing, and
 * fetches ARouter's SerializationService into a field.
 */
package com.mivano.p7i.detail.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleAnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleAnswerDetailActivity substitute = (SingleAnswerDetailActivity)target;
    substitute.answerId = substitute.getIntent().getLongExtra("aid", substitute.answerId);
    substitute.sortType = substitute.getIntent().getIntExtra("sortType", substitute.sortType);
  }
}
