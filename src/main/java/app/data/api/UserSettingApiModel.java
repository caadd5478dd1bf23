/*
 * Saves user settings through AreaApi.saveSetting and logs out through LoginApi.logout, each
 * wrapped by wrapRequest and mapped with ResponseDataMapper.
 */
package app.data.api;

import network.api.AreaApi;

import com.mivano.p7i.common.dataobject.form.set.SetUserSettingForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mvp.model.api.subject.UserSettingEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.UserSettingContract;
import network.api.LoginApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * 功能描述: 设置功能模块 Model
 */
public class UserSettingApiModel extends BaseMvpModel implements UserSettingContract.UserSettingModel {

    @Override
    public Observable<UserSettingEntity> fetchSetting() {
        return null;
    }

    @Override
    public Observable<CommonSubject> updateSetting(SetUserSettingForm form) {
        // The form is flattened by toMap and then turned into RequestBody values by toBodyMap
        // before saveSetting sends it.
        return this.wrapRequest(this.createService(AreaApi.class).saveSetting(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> logout() {
        // logout takes no arguments, so no form is converted; the reply is mapped to
        // CommonSubject.
        return this.wrapRequest(this.createService(LoginApi.class).logout()).map(new ResponseDataMapper<>());
    }



}
