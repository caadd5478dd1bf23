/*
 * Sends invites and reads two invite user lists, both paged with a GetFollowForm. sendInvite and
 * fetchInviters use AvatarApi, while fetchInvitePage uses FollowApi.fetchInviteList. Every result
 * passes through wrapRequest and ResponseDataMapper.
 */
package app.data.api;

import app.network.api.FollowApi;
import avatar.AvatarApi;

import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetInviteForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.InviteContract;

import io.reactivex.rxjava3.core.Observable;

public class InviteApiModel extends BaseMvpModel implements InviteContract.InviteModel {
    @Override
    public Observable<CommonSubject> sendInvite(SetInviteForm form) {
        // The SetInviteForm goes through toMap and then toBodyMap, whereas the two list reads send
        // toMap's result directly as a query map.
        return this.wrapRequest(this.createService(AvatarApi.class).sendInvite(toBodyMap(toMap(form)))).map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<UserInfo2InviteEntity>> fetchInviters(GetFollowForm form) {
        return this.wrapRequest(this.createService(AvatarApi.class).getInviteUserList(toMap(form)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<UserInfo2InviteEntity>> fetchInvitePage(GetFollowForm form) {
        return this.wrapRequest(this.createService(FollowApi.class).fetchInviteList(toMap(form)))
                .map(new ResponseDataMapper<>());
    }
}
