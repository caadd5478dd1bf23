/*
 * Loads a list of questions: the form's fields become request parameters for
 * QuestionApi.listMyQuestions, and the reply is mapped into a CommonListSubject of
 * MyQuestionSubject.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.MyQuestionSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.MyQuestionContract;

import io.reactivex.rxjava3.core.Observable;

public class MyQuestionModel extends BaseMvpModel implements MyQuestionContract.MyQuestionModel {
    @Override
    public Observable<CommonListSubject<MyQuestionSubject>> listMyQuestions(GetCommonByUserIdForm form) {
        // The parameters go to the call as they are, without toRequestBody, and the mapper is
        // applied after wrapObservable rather than inside it.
        return wrapObservable(obtainService(remote.QuestionApi.class).listMyQuestions(toParams(form)))
                .map(new ResponseDataMapper<>());
    }
}
