/*
 * Response payload that pairs one answer with its question and a nextIds string. It is returned
 * inside BaseResponse by the answer/one and answer/single endpoints. Fields are public and also
 * reachable through plain getters and setters.
 */
package com.mivano.p7i.detail.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;

public class AnswerOneSubject {
    public AnswerEntity answer;
    //下一个Id
    public String nextIds;
    //问题
    public QuestionEntity question;

    public AnswerEntity getAnswer() {
        return this.answer;
    }

    public String getNextIds() {
        return this.nextIds;
    }

    public QuestionEntity getQuestion() {
        return this.question;
    }

    public void setAnswer(AnswerEntity answer2) {
        this.answer = answer2;
    }

    public void setNextIds(String nextIds2) {
        this.nextIds = nextIds2;
    }

    public void setQuestion(QuestionEntity question2) {
        this.question = question2;
    }
}
