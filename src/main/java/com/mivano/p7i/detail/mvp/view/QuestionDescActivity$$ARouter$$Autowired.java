/*
 * ARouter injector that fills QuestionDescActivity's title and content fields from the launching
 * intent's extras under the keys "title" and "content".
 */
package com.mivano.p7i.detail.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionDescActivity substitute = (QuestionDescActivity)target;
    // With no extras bundle, or with the key absent, getString's default keeps the field's current
    // value, so neither case overwrites it with null.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
