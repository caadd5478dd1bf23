/*
 * Submits a doubt about an order. submitDoubt sends the form through the model on the IO scheduler
 * and delivers the result on the main thread, bound to the view's lifecycle. Any success result
 * calls onDoubtSuccess. No onError is overridden, so a failure gets DefaultErrorObserver's default
 * handling and the view gets no success callback.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.error.DefaultErrorObserver;
import app.mvp.contract2.OrderDoubtContract;
import com.mivano.p7i.common.dataobject.form.set.SetOrderDoubtForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderDoubtPresenter extends BasePresenter<OrderDoubtContract.OrderDoubtModel, OrderDoubtContract.OrderDoubtView> {
    @Inject
    public OrderDoubtPresenter(OrderDoubtContract.OrderDoubtModel model) {
        super(model);
    }

    public void submitDoubt(SetOrderDoubtForm form) {
        model.submitDoubt(form)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> view.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        view.onDoubtSuccess();
                    }
                });
    }
}
