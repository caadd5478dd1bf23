/*
 * Implements the follow-list contract with FollowApi: one paged read and one follow action, each
 * wrapped by wrapRequest and mapped with ResponseDataMapper.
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

import app.contract2.FollowListContract;

import io.reactivex.rxjava3.core.Observable;

public class FollowingApiModel extends BaseMvpModel implements FollowListContract.FollowListModel {
    @Override
    public Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowingList(GetCommonByUserIdForm params) {
        // This calls FollowApi.fetchFollowerList, whereas FollowApiModel's method of the same name
        // calls fetchFolloweeList, so the two models read different endpoints.
        return this.wrapRequest(this.createService(FollowApi.class).fetchFollowerList(toMap(params))).map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> followUser(FollowForm form) {
        return this.wrapRequest(this.createService(FollowApi.class).postFollow(toBodyMap(toMap(form)))).map(new ResponseDataMapper<>());
    }
}
