/*
 * Submits an order-doubt form: its fields are turned into parameters and a request body, sent
 * through OrderApi.submitDoubt, and the reply is mapped to a CommonSubject.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetOrderDoubtForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.OrderDoubtContract;

import io.reactivex.rxjava3.core.Observable;

public class OrderDoubtModel extends BaseMvpModel implements OrderDoubtContract.OrderDoubtModel {
    @Override
    public Observable<CommonSubject> submitDoubt(SetOrderDoubtForm form) {
        // Mapping happens inside wrapObservable, as in the adopt submission.
        return wrapObservable(obtainService(remote.OrderApi.class).submitDoubt(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }
}
