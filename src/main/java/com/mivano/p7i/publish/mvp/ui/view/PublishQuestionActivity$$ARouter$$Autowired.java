/*
 * Copies extras from the launching Intent into PublishQuestionActivity's autowired fields when
 * inject is called with that activity. Every read passes the field's current value as the default,
 * so a missing extra leaves the field's initializer in place.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishQuestionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublishQuestionActivity substitute = (PublishQuestionActivity)target;
        substitute.questionPosType = substitute.getIntent().getIntExtra("questionPosType", substitute.questionPosType);
        // String extras are read from the extras Bundle, which getExtras can return as null; in
        // that case posInfo and areaCode keep their current values.
        substitute.posInfo = substitute.getIntent().getExtras() == null ? substitute.posInfo : substitute.getIntent().getExtras().getString("posInfo", substitute.posInfo);
        substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
        substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
        substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
        substitute.questionId = substitute.getIntent().getLongExtra("questionId", substitute.questionId);
    }
}
