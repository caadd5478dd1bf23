/*
 * Fills AchievementActivity's userId from the launching intent's long extra "userId". The field's
 * current value is the default, so without the extra it keeps its value.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AchievementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AchievementActivity substitute = (AchievementActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
