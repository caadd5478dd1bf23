/*
 * Deprecated wrapper that exposes one QuestionEntity through the public mutable field detail.
 */
package com.mivano.p7i.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.QuestionEntity;

@Deprecated
public class SingleQuestionSubject {

    public QuestionEntity detail;

}
