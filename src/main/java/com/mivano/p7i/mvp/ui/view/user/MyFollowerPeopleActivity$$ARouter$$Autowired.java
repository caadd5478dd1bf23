/*
 * Copies the userId and nickName intent extras into a MyFollowerPeopleActivity. Each read passes
 * the field's current value as the default, so a missing extra leaves the field unchanged; for
 * example, userId stays 0 unless it was already set.
 */
package com.mivano.p7i.mvp.ui.view.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFollowerPeopleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFollowerPeopleActivity substitute = (MyFollowerPeopleActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    // nickName is read only when the intent carries an extras bundle; otherwise the field keeps
    // its value.
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
