/*
 * Submits an adopt form: its fields become parameters and then a request body, which is sent
 * through OrderApi.submitAdopt, and the reply is mapped to a CommonSubject.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.AdoptContract;

import io.reactivex.rxjava3.core.Observable;

public class AdoptOrderModel extends BaseMvpModel implements AdoptContract.AdoptModel {
    @Override
    public Observable<CommonSubject> submitAdopt(SetAdoptForm form) {
        // The mapper is applied inside wrapObservable here, so the wrapped Observable already
        // emits the mapped result.
        return wrapObservable(obtainService(remote.OrderApi.class).submitAdopt(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }
}
