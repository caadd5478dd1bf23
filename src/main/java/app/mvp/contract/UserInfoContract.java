/*
 * User profile contract: the model loads a SingleUserInfoEntity by id and saves a
 * SetUserInfoUpdateForm, both as Observables. The view has hooks for loading, showing info,
 * nickname and signature changes, avatar upload outcomes and the saved form.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;

import io.reactivex.rxjava3.core.Observable;

public interface UserInfoContract {

    interface UserInfoModel extends BaseModel {
        Observable<SingleUserInfoEntity> fetchUserInfo(Long userId);
        Observable<CommonSubject> saveUserInfo(SetUserInfoUpdateForm form);
    }

    interface UserInfoView extends BaseView {
        void showUserInfo(SingleUserInfoEntity userInfo);
        void showUserInfoLoading();
        void onNicknameUpdated(String nickname);
        /**
         * The int observFlag travels with the upload result; its values are set by whoever calls
         * this method.
         */
        void onAvatarUploaded(UploadRespInfo uploadRespInfo,int observFlag);
        void onAvatarUploadFailed();
        void onSignatureUpdated(String signature);
        /**
         * Receives the submitted form itself rather than a server response.
         */
        void onUserInfoSaved(SetUserInfoUpdateForm form);
    }
}
