/*
 * Copies the launching intent's extras into PublishAnswerActivity's fields, using for each field
 * the key with the same name. Each read passes the field's current value as the default, so a
 * missing extra keeps the field's initializer; for example, with no "lat" extra, lat stays 0.0.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishAnswerActivity substitute = (PublishAnswerActivity)target;
    substitute.questionPosType = substitute.getIntent().getIntExtra("questionPosType", substitute.questionPosType);
    // The string fields are read through getExtras(), which returns null when the intent has no
    // extras, so each of these reads is guarded and falls back to the current value. The numeric
    // reads take their default directly.
    substitute.posInfo = substitute.getIntent().getExtras() == null ? substitute.posInfo : substitute.getIntent().getExtras().getString("posInfo", substitute.posInfo);
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
    substitute.questionLat = substitute.getIntent().getDoubleExtra("questionLat", substitute.questionLat);
    substitute.questionLng = substitute.getIntent().getDoubleExtra("questionLng", substitute.questionLng);
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString("cityName", substitute.cityName);
    substitute.postId = substitute.getIntent().getLongExtra("postId", substitute.postId);
  }
}
