/*
 * Copies two extras into a PresenterActivity target, reading the "itemPos" and "notifyId" keys and
 * using each field's current value as the default, so an absent extra leaves the field untouched.
 */
package com.mivano.p7i.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for a target that is not a PresenterActivity.
    PresenterActivity substitute = (PresenterActivity)target;
    // Example: if itemPos already holds 3 and the intent has no "itemPos" extra, it stays 3.
    substitute.itemPos = substitute.getIntent().getIntExtra("itemPos", substitute.itemPos);
    substitute.notifyId = substitute.getIntent().getLongExtra("notifyId", substitute.notifyId);
  }
}
