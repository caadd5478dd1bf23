/*
 * Multi-type feed adapter that maps each DynamicEntity's event type code to an answer or question
 * view type and delegates binding to the provider registered under that type.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter.provider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 动态Feed流Adapter
 */
public class DynamicMultiTypeAdapter extends BaseProviderMultiAdapter<DynamicEntity> {

    /**
     * Providers return these from getItemViewType, which ties each provider to the values
     * getItemType produces.
     */
    public static Integer TYPE_QUESTION = 1;
    public static Integer TYPE_ANSWER = 2;

    public DynamicMultiTypeAdapter() {
        // Starts with no data and the two location-aware providers; subclasses may register
        // further providers after this constructor runs.
        super(null);
        addItemProvider(new AnswerDynamicProvider());
        addItemProvider(new QuestionDynamicProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends DynamicEntity> data, int position) {
        // For example, an APPROVAL event returns TYPE_ANSWER (2) and a PLATE_QUESTION event
        // returns TYPE_QUESTION (1); a code outside the six listed is returned unchanged as the
        // view type.
        DynamicEntity item = data.get(position);
        if (item.getType().equals(ActionEventType.ANSWER.getCode())) {
            return TYPE_ANSWER;
        } else if (item.getType().equals(ActionEventType.APPROVAL.getCode())) {
            return TYPE_ANSWER;
        } else if (item.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())) {
            return TYPE_ANSWER;
        } else if (item.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())) {
            return TYPE_QUESTION;
        } else if (item.getType().equals(ActionEventType.QUESTION.getCode())) {
            return TYPE_QUESTION;
        } else if(item.getType().equals(ActionEventType.PLATE_QUESTION.getCode())){
            return TYPE_QUESTION;
        }
        return item.getType();
    }
}
