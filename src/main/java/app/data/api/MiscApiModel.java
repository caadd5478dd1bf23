/*
 * Gathers the MainContract model's independent requests: the unread notification count from
 * NotifyApi, the config list and a user-info check from ApiService, and an update check from
 * UpdateApi. Each method follows the same shape of createService, wrapRequest, then
 * ResponseDataMapper. None keeps state, so a presenter can fire them in any order.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.set.SetCheckUserInfoForm;
import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.ConfigEntity;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.MainContract;
import app.api.ApiService;
import network.api.NotifyApi;
import network.api.UpdateApi;

import io.reactivex.rxjava3.core.Observable;

public class MiscApiModel extends BaseMvpModel implements MainContract.MainModel {
    @Override
    public Observable<MsgNotifyUnReadNumSubject> fetchUnreadNotifyNum() {
        return this.wrapRequest(this.createService(NotifyApi.class).getUnReadNum())
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<ConfigEntity>> fetchConfigList() {
        return this.wrapRequest(this.createService(ApiService.class).getConfig())
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CheckUpdateSubject> checkUpdate(String versionCode, String from) {
        // versionCode and from are passed straight to the service as separate arguments rather
        // than through toMap.
        return this.wrapRequest(this.createService(UpdateApi.class).checkUpdate(versionCode, from))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CheckUserInfoSubject> checkUserInfo(SetCheckUserInfoForm form) {
        // This is the only method here that builds a body map; the other three send no form.
        return this.wrapRequest(this.createService(ApiService.class).checkUserInfo(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }
}
