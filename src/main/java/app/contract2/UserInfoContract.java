/*
 * Declares profile loading and editing. The model fetches a SingleUserInfoEntity by a boxed user
 * id and posts a SetUserInfoUpdateForm. The view covers updating, display, error, avatar URL and
 * upload result, and also exposes onUserInfoUpdateRequested, so the form to send can come from the
 * view side.
 */
package app.contract2;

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

        Observable<CommonSubject> updateUserInfo(SetUserInfoUpdateForm form);
    }

    interface UserInfoView extends BaseView {
        void showUserInfoUpdating();

        void showUserInfo(SingleUserInfoEntity entity);

        void onUserInfoUpdateRequested(SetUserInfoUpdateForm form);

        void hideLoading();

        void showUserInfoError(String errMsg);

        void showAvatarUrl(String url);

        /**
         * Pairs the upload response with a position, so the view knows which entry the upload
         * belongs to.
         */
        void showAvatarUploaded(UploadRespInfo info, int position);
    }
}
