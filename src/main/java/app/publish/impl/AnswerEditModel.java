/*
 * Network model for editing an answer: each method gets an API service from obtainService, makes
 * one call, passes it through wrapRequest and maps the result with ResponseDataMapper to the type
 * the contract declares. Calls that send a form first pass it through convertForm and then
 * createBody.
 */
package app.publish.impl;

import app.network.api.AnswerApi;
import app.publish.api.DraftApi;
import app.publish.contract.AnswerEditContract;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetModifyAnswerForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import io.reactivex.rxjava3.core.Observable;

public class AnswerEditModel extends BaseMvpModel implements AnswerEditContract.AnswerEditPresenter {

    @Override
    public Observable<AnswerEntity> getAnswerForUpdate(Long answerId) {
        // Fetching takes only the id, so no form conversion or body is built here.
        return wrapRequest(obtainService(AnswerApi.class)
                .getAnswerOne4Update(answerId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> modifyAnswer(SetModifyAnswerForm form) {
        return wrapRequest(obtainService(AnswerApi.class)
                .modify(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }

    /**
     * Drafts are saved through DraftApi rather than AnswerApi;
     * QuestionPublishModel.saveQuestionDraft makes the same call.
     */
    @Override
    public Observable<CommonSubject> saveDraft(SetDraftForm form) {
        return wrapRequest(obtainService(DraftApi.class)
                .save(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }
}
