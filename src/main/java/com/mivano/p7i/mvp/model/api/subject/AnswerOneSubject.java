/*
 * Data holder pairing one AnswerEntity with a nextIds string in public fields.
 */
package com.mivano.p7i.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.net.AnswerEntity;

public class AnswerOneSubject {

    public AnswerEntity answer;
    public String nextIds;
}
