/*
 * Reads one user's info by id and updates it through UserApi, mapping each reply with
 * ResponseDataMapper.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.UserInfoContract;
import app.network.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能描述: 用户信息模块 Model
 */
public class UserInfoApiModel extends BaseMvpModel implements UserInfoContract.UserInfoModel {

    @Override
    public Observable<SingleUserInfoEntity> fetchUserInfo(Long userId) {
        // The Long id is passed straight to the service. ResponseDataMapper runs before
        // wrapRequest, which receives the already-mapped stream.
        return this.wrapRequest(this.createService(UserApi.class).fetchUserInfo(userId)
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<CommonSubject> updateUserInfo(SetUserInfoUpdateForm form) {
        // toBodyMap yields a map of RequestBody values keyed by string, which is the type
        // updateUser takes.
        Map<String, RequestBody> requestBodyMap = toBodyMap(toMap(form));
        return this.wrapRequest(this.createService(UserApi.class).updateUser(requestBodyMap)
                .map(new ResponseDataMapper<>()));
    }
}
