package com.mivano.p7i.circle.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;

import lombok.Data;

/**
 * One row of the circle tab's recommended feed: a recommended answer (aid) with the answer itself
 * and the question it answers.
 */
@Data
public class RecommendEntity {
    private Long aid;
    private QuestionEntity question;
    private AnswerEntity answer;
}
