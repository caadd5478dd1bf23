/*
 * Combines a follow action on FollowApi with a user-info lookup on UserApi. The two calls share no
 * state, and each creates its own service.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.FollowContract;
import app.network.api.FollowApi;
import app.network.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

public class FollowRepository
        extends BaseMvpModel
        implements FollowContract.FollowModel {


    /**
     * The form is converted to params and then a request body for postFollow. ResponseDataMapper
     * is applied after wrapRequest.
     */
    @Override
    public Observable<CommonSubject> followUser(FollowForm form) {
        return wrapRequest(
                createService(
                        FollowApi.class
                ).postFollow(
                        toRequestBody(
                                toParams(
                                        form
                                )
                        )
                )
        ).map(
                new ResponseDataMapper<>()
        );
    }

    /**
     * The userId is passed as given, with no null check here. Mapping runs inside wrapRequest and
     * yields a SingleUserInfoEntity.
     */
    @Override
    public Observable<SingleUserInfoEntity> fetchFollowUserInfo(Long userId) {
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
}
