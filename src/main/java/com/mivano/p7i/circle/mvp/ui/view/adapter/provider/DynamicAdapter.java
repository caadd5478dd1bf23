/*
 * Multi-type adapter for the activity feed. It registers the answer and question providers and
 * maps each entry's action type to the view type that selects one of them: answer, approval and
 * useful-answer actions map to TYPE_ANSWER, and useful-question, question and plate-question
 * actions map to TYPE_QUESTION.
 */
package com.mivano.p7i.circle.mvp.ui.view.adapter.provider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;

import java.util.List;

import annotations.NotNull;

public class DynamicAdapter extends BaseProviderMultiAdapter<DynamicEntity> {

    /**
     * Returned by getItemType and matched by each provider's getItemViewType, so the two values
     * must stay distinct.
     */
    public static Integer TYPE_QUESTION = 1;
    public static Integer TYPE_ANSWER = 2;

    public DynamicAdapter() {
        super(null);
        addItemProvider(new AnswerDynamicProvider());
        addItemProvider(new QuestionDynamicProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends DynamicEntity> list, int position) {
        DynamicEntity dynamicEntity = list.get(position);
        if(dynamicEntity.getType().equals(ActionEventType.ANSWER.getCode())){
            return TYPE_ANSWER;
        }
        else if(dynamicEntity.getType().equals(ActionEventType.APPROVAL.getCode())){
            return TYPE_ANSWER;
        }
        else if(dynamicEntity.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())){
            return TYPE_ANSWER;
        }
        else if(dynamicEntity.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())){
            return TYPE_QUESTION;
        }
        else if(dynamicEntity.getType().equals(ActionEventType.QUESTION.getCode())){
            return TYPE_QUESTION;
        }
        else if(dynamicEntity.getType().equals(ActionEventType.PLATE_QUESTION.getCode())){
            return TYPE_QUESTION;
        }
        // An unlisted action type is passed through as the view type itself, so it is shown by
        // whichever provider is registered under that number, if any.
        return dynamicEntity.getType();
    }


}
