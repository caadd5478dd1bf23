/*
 * Reads the "userId" long extra from the launching Intent into MineActivity.userId. The field's
 * current value is passed as the default, so it stays unchanged when the extra is absent. It also
 * fetches ARouter's SerializationService.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
