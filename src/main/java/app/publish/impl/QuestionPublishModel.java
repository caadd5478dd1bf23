package app.publish.impl;

import app.publish.api.AnswerApi;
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

import io.reactivex.rxjava3.core.I_2;

/**
 * Spreads its requests over five services. Every form-based call converts the form into a request
 * body first.
 */
public class QuestionPublishModel extends BaseMvpModel implements QuestionPublishContract.QuestionPublishPresenter {

    @Override
    public I_2<DraftEntity> getDraftById(Long draftId) {
        // The draft id is passed directly to the lookup.
        return wrapRequest(obtainService(DraftApi.class)
                .getOne(draftId))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<QuestionEntity> getQuestionById(Long questionId) {
        return wrapRequest(obtainService(QuestionApi.class)
                .getQuestion(questionId))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<CommonSubject> publishQuestion(SetPublishForm form) {
        return wrapRequest(obtainService(QuestionApi.class)
                .publish(createBody(convertForm(form))))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<YEEntity> getYeInfo() {
        // This takes no arguments and sends no body.
        return wrapRequest(obtainService(YeApi.class)
                .getYeInfo()
                .R3(new ResponseDataMapper<>()));
    }

    @Override
    public I_2<QuestionEntity> getQuestionForEdit(Long questionId) {
        // This is a separate endpoint from getQuestion and takes the same kind of id.
        return wrapRequest(obtainService(QuestionApi.class)
                .getQuestionForEdit(questionId))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<CommonSubject> publishAnswer(SetPublishAnswerForm form) {
        // Answers are published through AnswerApi even though this model is for questions.
        return wrapRequest(obtainService(AnswerApi.class)
                .publish(createBody(convertForm(form))))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<CommonSubject> modifyQuestion(SetPublishForm form) {
        // This uses the same form type as publishQuestion but calls the modify endpoint.
        return wrapRequest(obtainService(QuestionApi.class)
                .modify(createBody(convertForm(form))))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<CommonSubject> saveQuestionDraft(SetDraftForm form) {
        return wrapRequest(obtainService(DraftApi.class)
                .save(createBody(convertForm(form))))
                .R3(new ResponseDataMapper<>());
    }

    @Override
    public I_2<CommonSubject> publishPlate(SetPublishPlateForm form) {
        // Plates are published through their own PlateApi endpoint.
        return wrapRequest(obtainService(PlateApi.class)
                .publish(createBody(convertForm(form))))
                .R3(new ResponseDataMapper<>());
    }
}
