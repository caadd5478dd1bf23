/*
 * Copies the launching Intent's extras into SimpleScannerActivity's fields, one key per field with
 * the same name. A missing extra leaves the field as it was, because each field's current value is
 * passed as the default.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The ARouter injector for SimpleScannerActivity's @Autowired extras (the route in
 * ARouter$$Group$$publish declares them), in the form the ARouter processor gives the others.
 */
public class SimpleScannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a SimpleScannerActivity; any other object throws ClassCastException here.
    SimpleScannerActivity substitute = (SimpleScannerActivity)target;
    // Primitive extras read straight from the Intent, so an absent "qid" keeps qid at its current
    // value, 0 on a fresh activity.
    substitute.qid = substitute.getIntent().getLongExtra("qid", substitute.qid);
    substitute.aid = substitute.getIntent().getLongExtra("aid", substitute.aid);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
    // String extras are read from the Bundle, with a check for an Intent that has no extras;
    // getString with a default also gives back the field's value when the key is missing.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString("cityName", substitute.cityName);
    substitute.posInfo = substitute.getIntent().getExtras() == null ? substitute.posInfo : substitute.getIntent().getExtras().getString("posInfo", substitute.posInfo);
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
  }
}
