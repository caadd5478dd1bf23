/*
 * Fills the qid field of QuestionDetailActivity from the launching intent's "qid" long extra,
 * keeping the field's current value when the extra is absent. A SerializationService is looked up
 * from ARouter on each inject.
 */
package com.mivano.p7i.detail.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService.class);
    QuestionDetailActivity substitute = (QuestionDetailActivity)target;
    substitute.qid = substitute.getIntent().getLongExtra("qid", substitute.qid);
  }
}
