/*
 * Loads reason options and submits a chosen reason for a view. loadReasons fetches on the io
 * scheduler and shows the rows on the main thread. submitReason posts a SetReasonForm and reports
 * either success or an error message. Both subscriptions are bound to the view's lifecycle through
 * LifecycleUtils.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReasonSubmitContract;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class ReasonListPresenter extends BasePresenter<ReasonSubmitContract.ReasonSubmitModel, ReasonSubmitContract.ReasonSubmitView> {

    @Inject
    public ReasonListPresenter(ReasonSubmitContract.ReasonSubmitModel model) {
        super(model);
    }

    public void loadReasons() {
        model.listReasonPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<ReasonEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<ReasonEntity> data) {
                        // rows is passed to the view as received; the response's total is not
                        // read.
                        view.showReasons(data.rows);
                    }
                });
    }

    public void submitReason(SetReasonForm setReasonForm) {
        // Unlike loadReasons, no schedulers are applied here, so the callbacks run on the thread
        // the model's observable emits on.
        model.submitReason(setReasonForm)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        view.showSubmitError(message);
                    }
                });
    }
}
