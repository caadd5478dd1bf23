/*
 * Lists the users a given user follows and posts follow actions through FollowApi. Each call
 * passes through wrapRequest and is mapped with ResponseDataMapper to the contract's type.
 */
package app.data.api;

import app.network.api.FollowApi;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.FollowContract;

import io.reactivex.rxjava3.core.Observable;

public class FollowApiModel extends BaseMvpModel implements FollowContract.FollowModel {
    @Override
    public Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowingList(GetCommonByUserIdForm params) {
        // The service method called is fetchFolloweeList, and the GetCommonByUserIdForm is sent as
        // a plain query map from toMap.
        return this.wrapRequest(this.createService(FollowApi.class).fetchFolloweeList(toMap(params))).map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> followUser(FollowForm form) {
        // toMap and toBodyMap are called with the BaseMvpModel qualifier here; they are the same
        // inherited static helpers the other models call unqualified.
        return this.wrapRequest(this.createService(FollowApi.class).postFollow(BaseMvpModel.toBodyMap(BaseMvpModel.toMap(form)))).map(new ResponseDataMapper<>());
    }
}
