/*
 * Sends an Alipay account update through UserApi.updateAlipay. The form is turned into params and
 * then into a request body before sending.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.set.SetAliPayForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.AliPayContract;
import app.network.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

public class AliPayRepository
        extends BaseMvpModel
        implements AliPayContract.AliPayModel {

    /**
     * Here ResponseDataMapper runs inside wrapRequest, before wrapping, unlike the achievement
     * repositories, which map the wrapped stream.
     */
    @Override
    public Observable<CommonSubject> setAliPayAccount(SetAliPayForm form) {
        return wrapRequest(
                createService(
                        UserApi.class
                ).updateAlipay(
                        toRequestBody(
                                toParams(
                                        form
                                )
                        )
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }
}
