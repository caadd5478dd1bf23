/*
 * Implements the question publish contract with one remote call per method, spread over DraftApi,
 * QuestionApi, AnswerApi, YeApi and PlateApi. Fetches pass an id or nothing; submissions pass
 * their form through convertForm and createBody. Each call goes through wrapRequest and
 * ResponseDataMapper, which maps it to the type the contract declares.
 */
package app.publish.impl;

import app.network.api.AnswerApi;
import app.publish.api.DraftApi;
import app.publish.api.PlateApi;
import app.publish.api.QuestionApi;
import app.publish.api.YeApi;
import app.publish.contract.QuestionPublishContract;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishAnswerForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishPlateForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import io.reactivex.rxjava3.core.Observable;

public class QuestionPublishModel extends BaseMvpModel implements QuestionPublishContract.QuestionPublishPresenter {

    @Override
    public Observable<DraftEntity> getDraftById(Long draftId) {
        // Reads one draft by id from DraftApi, the same API that saveQuestionDraft writes to.
        return wrapRequest(obtainService(DraftApi.class)
                .getOne(draftId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<QuestionEntity> getQuestionById(Long questionId) {
        // getQuestion and getQuestionForEdit are separate QuestionApi calls with the same id
        // argument and result type.
        return wrapRequest(obtainService(QuestionApi.class)
                .getQuestion(questionId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> publishQuestion(SetPublishForm form) {
        // Publish and modify take the same SetPublishForm but go to QuestionApi.publish and
        // QuestionApi.modify respectively.
        return wrapRequest(obtainService(QuestionApi.class)
                .publish(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<YEEntity> getYeInfo() {
        // Unlike the other methods, the mapper is applied before wrapRequest, so wrapRequest
        // receives the already-mapped stream.
        return wrapRequest(obtainService(YeApi.class)
                .getYeInfo()
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<QuestionEntity> getQuestionForEdit(Long questionId) {
        return wrapRequest(obtainService(QuestionApi.class)
                .getQuestionForEdit(questionId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> publishAnswer(SetPublishAnswerForm form) {
        // Answers are published through AnswerApi.publish here, while AnswerEditModel uses
        // AnswerApi to fetch and modify answers.
        return wrapRequest(obtainService(AnswerApi.class)
                .publish(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> modifyQuestion(SetPublishForm form) {
        return wrapRequest(obtainService(QuestionApi.class)
                .modify(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> saveQuestionDraft(SetDraftForm form) {
        // Same call as AnswerEditModel.saveDraft: both send a SetDraftForm to DraftApi.save.
        return wrapRequest(obtainService(DraftApi.class)
                .save(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> publishPlate(SetPublishPlateForm form) {
        // Plate publishing goes to PlateApi.publish with its own form type.
        return wrapRequest(obtainService(PlateApi.class)
                .publish(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }
}
