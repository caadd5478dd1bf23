/*
 * Network model for AtMe notifications. Each method asks createService for a NotifyApi, sends the
 * form, wraps the call with wrapRequest and then maps the reply with ResponseDataMapper. The class
 * has no fields, so calls share no state.
 */
package mvp.impl;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;

import io.reactivex.rxjava3.core.Observable;

import mvp.contract.AtMeContract;
import mvp.api.NotifyApi;

public class AtMeRepository extends BaseMvpModel implements AtMeContract.AtMeModel {

    /**
     * Reads pass the form through toParams only; no request body is built.
     */
    @Override
    public Observable<CommonListSubject<NotifyAtMeEntity>> fetchAtMe(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getAtMeList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * The write passes the toParams output through toBody to build the request body, then goes to
     * the markRead endpoint that other models share.
     */
    @Override
    public Observable<CommonSubject> markAtMeRead(SetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .markRead(toBody(toParams(form)))
        ).map(new ResponseDataMapper<>());
    }
}
