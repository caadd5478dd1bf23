/*
 * Copies ReportActivity's postId from the launching intent's "postId" long extra and qaType from
 * its "qaType" int extra when inject runs. Each field's current value serves as the default. It
 * also looks up SerializationService.
 */
package com.mivano.databinding.order.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.postId = substitute.getIntent().getLongExtra("postId", substitute.postId);
    substitute.qaType = substitute.getIntent().getIntExtra("qaType", substitute.qaType);
  }
}
