/*
 * Reads and saves user info through UserApi. The lookup takes a user id directly, and the save
 * converts a form into a request body.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.UserInfoContract;
import app.network.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

public class UserInfoRepository
        extends BaseMvpModel
        implements UserInfoContract.UserInfoModel {

    /**
     * The same request as FollowRepository.fetchFollowUserInfo: the id is passed as given and
     * mapped into a SingleUserInfoEntity inside wrapRequest.
     */
    @Override
    public Observable<SingleUserInfoEntity> fetchUserInfo(Long userId) {
        return wrapRequest(
                createService(
                        UserApi.class
                ).fetchUserInfo(
                        userId
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }

    /**
     * The form becomes params, then a request body, and is sent through UserApi.updateWall. The
     * reply is unwrapped into a CommonSubject.
     */
    @Override
    public Observable<CommonSubject> saveUserInfo(SetUserInfoUpdateForm form) {
        return wrapRequest(
                createService(
                        UserApi.class
                ).updateWall(
                        toRequestBody(
                                toParams(
                                        form
                                )
                        )
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }

}
