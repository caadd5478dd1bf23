/*
 * Binds the at-me detail list. Each entity's own type value serves directly as its view type, so
 * that value alone chooses between the question provider and the answer provider registered in the
 * constructor.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;
import app.notify.atme.AtMeAnswerProvider;
import app.notify.atme.AtMeQuestionProvider;

import java.util.List;

public class AtMeAdapter extends BaseProviderMultiAdapter<NotifyAtMeEntity> {

    public AtMeAdapter() {
        super(null);
        // 加入各个Item的Provider
        this.addItemProvider(new AtMeQuestionProvider());
        this.addItemProvider(new AtMeAnswerProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends NotifyAtMeEntity> data, int position) {
        NotifyAtMeEntity entity = data.get(position);
        return entity.getType();
    }
}
