/*
 * Map entry carrying a question payload. MapNewsInfoDeserializer builds this subclass when the
 * JSON type field is 1, and fills the inherited fields too.
 */
package com.mivano.p7i.common.mvp.subject.mapnews;

import com.mivano.p7i.common.dataobject.QuestionEntity;

public class MapNewsByQuestionEntity extends BaseMapNewsEntity {
    private QuestionEntity question;

    public QuestionEntity getQuestion() {
        return question;
    }

    public void setQuestion(QuestionEntity question) {
        this.question = question;
    }
}
