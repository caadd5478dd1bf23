/*
 * Network model for follow data, split across two services: listing and read marking use
 * NotifyApi, and following uses FollowApi. Each method wraps the service call with wrapRequest and
 * then maps it with ResponseDataMapper. The class holds no state.
 */
package mvp.impl;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;

import io.reactivex.rxjava3.core.Observable;

import mvp.contract.FollowContract;
import mvp.api.FollowApi;
import mvp.api.NotifyApi;

public class FollowRepository extends BaseMvpModel implements FollowContract.FollowModel {

    /**
     * Same NotifyApi.markRead endpoint as the AtMe and category models; only the caller's form
     * differs.
     */
    @Override
    public Observable<CommonSubject> markFollowsRead(SetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .markRead(toBody(toParams(form)))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Query parameters come from toParams alone; no request body is built.
     */
    @Override
    public Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowList(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getFollowList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * This is the class's only FollowApi call; the form becomes a request body through toParams
     * and then toBody.
     */
    @Override
    public Observable<CommonSubject> followUser(FollowForm form) {
        return wrapRequest(
            createService(FollowApi.class)
                .follow(toBody(toParams(form)))
        ).map(new ResponseDataMapper<>());
    }
}
