/*
 * Fills SearchUser2InviteActivity.postId from the long extra "questionId" when ARouter injects
 * into that activity.
 */
package com.mivano.p7i.mvp.ui.view.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchUser2InviteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchUser2InviteActivity substitute = (SearchUser2InviteActivity)target;
        // The current postId serves as the default, so an intent without "questionId" leaves the
        // field at its prior value, which is 0 for a new activity.
        substitute.postId = substitute.getIntent().getLongExtra("questionId", substitute.postId);

    }
}
