/*
 * Copies the launching intent's extras into a ModifyAnswerActivity: the longs "qid" and "aid" and
 * the string "title". If an extra is absent, the activity keeps its current field value. Only
 * title needs the null-extras check, because getLongExtra already falls back to its default when
 * there are no extras.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyAnswerActivity substitute = (ModifyAnswerActivity)target;
    substitute.qid = substitute.getIntent().getLongExtra("qid", substitute.qid);
    substitute.aid = substitute.getIntent().getLongExtra("aid", substitute.aid);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
