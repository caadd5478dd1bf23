/*
 * Reads an order by id, either in full or as a summary, through OrderApi, and posts a
 * SetCommonByUserIdForm through UserOrderApi.setOrderByUserId. The two reads pass the id straight
 * through as the call argument. The write turns the form into parameters and then a request body.
 * Each call is wrapped first and mapped afterwards.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.OrderDetailEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.OrderDetailContract;

import io.reactivex.rxjava3.core.Observable;

public class OrderDetailModel extends BaseMvpModel implements OrderDetailContract.OrderDetailModel {
    @Override
    public Observable<OrderDetailEntity> getOrderDetail(Long orderId) {
        return wrapObservable(obtainService(remote.OrderApi.class).getOrderDetail(orderId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<OrderDetailEntity> getOrderDetailSummary(Long orderId) {
        return wrapObservable(obtainService(remote.OrderApi.class).getOrderDetailSummary(orderId))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form) {
        // This call goes to UserOrderApi, not to OrderApi like the two reads above.
        return wrapObservable(obtainService(remote.UserOrderApi.class).setOrderByUserId(toRequestBody(toParams(form))))
                .map(new ResponseDataMapper<>());
    }
}
