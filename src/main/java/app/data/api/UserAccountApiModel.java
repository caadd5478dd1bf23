/*
 * Handles the login contract's requests: sending an SMS request, logging in, and uploading a geo
 * update. Each method converts its form with toMap and toBodyMap, sends it through wrapRequest and
 * maps the reply with ResponseDataMapper. sendSms and login use LoginApi, while updateGeo uses
 * ApiService.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.set.SetLoginForm;
import com.mivano.p7i.common.dataobject.form.set.SetSmsForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.mvp.model.api.subject.SmsEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.LoginContract;
import app.api.ApiService;
import network.api.LoginApi;

import io.reactivex.rxjava3.core.Observable;

public class UserAccountApiModel extends BaseMvpModel implements LoginContract.LoginModel {

    @Override
    public Observable<SmsEntity> sendSms(SetSmsForm form) {
        return this.wrapRequest(this.createService(LoginApi.class).sendSms(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<LoginEntity> login(SetLoginForm form) {
        return this.wrapRequest(this.createService(LoginApi.class).login(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> updateGeo(SetUpdateGeoForm form) {
        // The geo form is sent to ApiService.uploadRecord rather than LoginApi, so this call
        // depends on a different service interface from the other two.
        return this.wrapRequest(this.createService(ApiService.class).uploadRecord(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }
}
