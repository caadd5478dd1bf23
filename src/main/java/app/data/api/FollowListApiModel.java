/*
 * Serves a follow page with three calls. fetchFollowPage reads users through AvatarApi with a
 * GetFollowForm, fetchFollowersPage reads FollowApi.fetchFollowList with a user-id form, and
 * followUserFromPage posts a FollowForm. All three go through wrapRequest and ResponseDataMapper
 * and keep no fields, so they can be called in any order.
 */
package app.data.api;

import app.network.api.FollowApi;
import avatar.AvatarApi;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.FollowPageContract;

import io.reactivex.rxjava3.core.Observable;

public class FollowListApiModel extends BaseMvpModel implements FollowPageContract.FollowPageModel {

    @Override
    public Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowPage(GetFollowForm params) {
        return this.wrapRequest(this.createService(AvatarApi.class).getFollowUserList(toMap(params)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowersPage(GetCommonByUserIdForm params) {
        return this.wrapRequest(this.createService(FollowApi.class).fetchFollowList(toMap(params)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> followUserFromPage(FollowForm form) {
        // This is the same FollowApi.postFollow call that FollowApiModel.followUser and
        // FollowingApiModel.followUser make, so a change to that endpoint affects all three.
        return this.wrapRequest(this.createService(FollowApi.class).postFollow(toBodyMap(toMap(form)))).map(new ResponseDataMapper<>());
    }
}
