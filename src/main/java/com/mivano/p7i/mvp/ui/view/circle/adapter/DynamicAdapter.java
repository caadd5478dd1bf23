/*
 * Feed adapter for activity entries that picks one of two row providers for each item from the
 * entry's action type code. The constructor registers a question provider and an answer provider.
 * getItemType then maps each entry's code to the view type used to choose between them.
 */
package com.mivano.p7i.mvp.ui.view.circle.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.net.DynamicEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.mivano.p7i.mvp.ui.view.search.adapter.QuestionItemProvider;
import com.mivano.p7i.mvp.ui.view.search.adapter.AnswerItemProvider;

/**
 * 动态列表
 *
 */
public class DynamicAdapter extends BaseProviderMultiAdapter<DynamicEntity> {

    public static Integer QUESTION_VIEW_TYPE = 1;
    public static Integer ANSWER_VIEW_TYPE = 2;

    public DynamicAdapter() {
        // Starts with no item list; entries are supplied after construction.
        super(null);
        addItemProvider(new QuestionItemProvider());
        addItemProvider(new AnswerItemProvider());
    }


    @Override
    protected int getItemType(@NotNull List<? extends DynamicEntity> data, int position) {
        DynamicEntity entity = data.get(position);
        // ANSWER, APPROVAL and USEFUL_ANSWER all render as answers (type 2). USEFUL_QUESTION,
        // QUESTION and PLATE_QUESTION render as questions (type 1).
        if (entity.getType().equals(ActionEventType.ANSWER.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(ActionEventType.APPROVAL.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        if (entity.getType().equals(ActionEventType.QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        if (entity.getType().equals(ActionEventType.PLATE_QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        // Any other code is passed through unchanged and used directly as the view type.
        return entity.getType();
    }

}
