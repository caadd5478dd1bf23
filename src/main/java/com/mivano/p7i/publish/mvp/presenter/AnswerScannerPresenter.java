/*
 * Sends a scanned answer form to the model and reports the outcome to the view as either a success
 * or a failure state. The request is bound to the view's lifecycle through LifecycleUtils.
 */
package com.mivano.p7i.publish.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetAnswerScannerForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import app.publish.contract.AnswerScannerContract;
import app.error.DefaultErrorObserver;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AnswerScannerPresenter extends BasePresenter<AnswerScannerContract.AnswerScannerPresenter, AnswerScannerContract.AnswerScannerView> {

    @Inject
    public AnswerScannerPresenter(AnswerScannerContract.AnswerScannerPresenter model) {
        super(model);
    }

    public void scanAnswer(SetAnswerScannerForm setAnswerScannerForm) {
        // subscribeOn runs the model call on an IO thread, and observeOn delivers onNext and
        // onError on the Android main thread, where the view methods are called.
        model.submitScan(setAnswerScannerForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject commonSubject) {
                view.showScanSuccess();
            }

            // Overriding onError without calling super replaces DefaultErrorObserver's own
            // onError. The message is passed to Logger.i before the failure state is shown.
            @Override
            public void onError(Throwable e) {
                Logger.i(e.getMessage());
                view.showScanFailure();
            }
        });
    }
}
