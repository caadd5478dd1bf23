/*
 * Contract for question publishing: the view shows a question, a draft, YEEntity info and uploaded
 * images, enables submit, and shows publishing, upload and preview states; the IModel side,
 * implemented by QuestionPublishModel, fetches drafts, questions and YEEntity info and sends
 * publish, answer, modify, draft and plate forms, each as an Observable.
 */
package app.publish.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.mvp.IModel;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishAnswerForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishPlateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface QuestionPublishContract {

    interface QuestionPublishView extends BaseView {
        void showErrorMessage(String message);
        void showQuestion(QuestionEntity entity);
        void showYeInfo(YEEntity info);
        void showDraft(DraftEntity entity);
        void showImages(List<UploadRespInfo> images);
        void showImageUrl(String url);
        void setSubmitEnabled(boolean enabled);
        void showPublishing();
        void hidePublishing();
        void showPreview();
        void showUploadProgress();
        void hideUploadProgress();
        void onPublishSuccess();
        void clearDraft();
        /**
         * Upload outcome callbacks: onUploadFailed on failure, onImageUploaded with an image's
         * UploadRespInfo on success.
         */
        void onUploadFailed();
        void onImageUploaded(UploadRespInfo info);
        /**
         * Called before images are compressed and uploaded or a video is checked and uploaded.
         */
        void showLoading();
    }

    interface QuestionPublishPresenter extends IModel {
        Observable<DraftEntity> getDraftById(Long draftId);
        Observable<QuestionEntity> getQuestionById(Long questionId);
        Observable<CommonSubject> publishQuestion(SetPublishForm form);
        Observable<YEEntity> getYeInfo();
        /**
         * Same id and result type as getQuestionById, but QuestionPublishModel routes it to a
         * separate QuestionApi.getQuestionForEdit call.
         */
        Observable<QuestionEntity> getQuestionForEdit(Long questionId);
        /**
         * Takes an answer form and goes to AnswerApi, not QuestionApi.
         */
        Observable<CommonSubject> publishAnswer(SetPublishAnswerForm form);
        /**
         * Shares SetPublishForm with publishQuestion; only the target call differs.
         */
        Observable<CommonSubject> modifyQuestion(SetPublishForm form);
        Observable<CommonSubject> saveQuestionDraft(SetDraftForm form);
        Observable<CommonSubject> publishPlate(SetPublishPlateForm form);
    }
}
