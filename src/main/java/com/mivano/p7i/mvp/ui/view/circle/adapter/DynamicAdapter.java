package com.mivano.p7i.mvp.ui.view.circle.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.p7i.common.constant.type.UserOptLogType;
import com.mivano.p7i.common.dataobject.net.DynamicEntity;

import java.util.List;

import p.g.a.d_2;

/**
 * 动态列表
 *
 */
public class DynamicAdapter extends BaseProviderMultiAdapter<DynamicEntity> {

    public static Integer QUESTION_VIEW_TYPE = 1;
    public static Integer ANSWER_VIEW_TYPE = 2;

    /**
     * Starts with no items. The question and answer providers registered here are picked by the
     * view type that getItemType returns.
     */
    public DynamicAdapter() {
        super(null);
        addItemProvider(new com.mivano.p7i.mvp.ui.view.circle.adapter.provider.QuestionItemProvider());
        addItemProvider(new com.mivano.p7i.mvp.ui.view.circle.adapter.provider.AnswerItemProvider());
    }


    /**
     * Answer, approval and useful-answer entries use the answer layout; question, useful-question
     * and plate-question entries use the question layout. Any other code is returned as its own
     * view type. getType() must not be null, since equals is called on it.
     */
    @Override
    protected int getItemType(@d_2 List<? extends DynamicEntity> data, int position) {
        DynamicEntity entity = data.get(position);
        if (entity.getType().equals(UserOptLogType.ANSWER.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(UserOptLogType.APPROVAL.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(UserOptLogType.USEFUL_ANSWER.getCode())) {
            return ANSWER_VIEW_TYPE;
        }
        if (entity.getType().equals(UserOptLogType.USEFUL_QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        if (entity.getType().equals(UserOptLogType.QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        if (entity.getType().equals(UserOptLogType.PLATE_QUESTION.getCode())) {
            return QUESTION_VIEW_TYPE;
        }
        return entity.getType();
    }

}
