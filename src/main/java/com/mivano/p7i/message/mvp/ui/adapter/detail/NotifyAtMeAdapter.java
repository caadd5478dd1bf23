/*
 * Shows mentions of the user in one list with two row kinds, an answer provider and a question
 * provider, and picks the provider for each row from the entity's type value.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import app.notify.atme.AtMeAnswerProvider;
import app.notify.atme.AtMeQuestionProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NotifyAtMeAdapter extends BaseProviderMultiAdapter<NotifyAtMeEntity> {

    public NotifyAtMeAdapter() {
        super(null);
        addItemProvider(new AtMeAnswerProvider());
        addItemProvider(new AtMeQuestionProvider());
    }

    /**
     * Each entity's getType result must equal the item type of one registered provider.
     */
    @Override
    protected int getItemType(@NotNull List<? extends NotifyAtMeEntity> data, int position) {
        return data.get(position).getType();
    }
}
