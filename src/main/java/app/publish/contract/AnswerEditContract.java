package app.publish.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.mvp.IModel;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetModifyAnswerForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Pairs the answer edit screen's callbacks with the requests that DraftListModel's sibling,
 * AnswerEditModel, implements.
 */
public interface AnswerEditContract {

    interface AnswerEditView extends BaseView {
        void showErrorMessage(String message);
        void showAnswer(AnswerEntity entity);
        void showImages(List<UploadRespInfo> images);
        void showImageUrl(String url);
        void setSubmitEnabled(boolean enabled);
        void showSaving();
        void hideSaving();
        void showDraftSaved();
        void onImageUploaded(UploadRespInfo info);
        void onUploadFailed();
        /**
         * Loading is shown around uploads and hidden when an upload, a modify or a draft save ends.
         */
        void showLoading();
        void hideLoading();
        /**
         * A message for the user, e.g. why a picked video was refused.
         */
        void showMessage(String message);
    }

    interface AnswerEditPresenter extends IModel {
        /**
         * The id is passed unchanged to the update lookup endpoint.
         */
        Observable<AnswerEntity> getAnswerForUpdate(Long answerId);
        Observable<CommonSubject> modifyAnswer(SetModifyAnswerForm form);
        /**
         * This goes to the draft endpoint, not the answer endpoint.
         */
        Observable<CommonSubject> saveDraft(SetDraftForm form);
    }
}
