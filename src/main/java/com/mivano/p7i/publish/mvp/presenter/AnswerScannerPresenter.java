package com.mivano.p7i.publish.mvp.presenter;

import com.orhanobut.logger.j_2;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetAnswerScannerForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import app.publish.contract.AnswerScannerContract;
import app.error.DefaultErrorObserver;

import javax.inject.Inject;

/**
 * Sends an answer scan form and reports success or failure to the view.
 */
public class AnswerScannerPresenter extends BasePresenter<AnswerScannerContract.AnswerScannerPresenter, AnswerScannerContract.AnswerScannerView> {

    @Inject
    public AnswerScannerPresenter(AnswerScannerContract.AnswerScannerPresenter model) {
        super(model);
    }

    public void scanAnswer(SetAnswerScannerForm setAnswerScannerForm) {
        model.submitScan(setAnswerScannerForm).subscribeOn(io.reactivex.rxjava3.schedulers.b_2.e()).observeOn(io.reactivex.rxjava3.android.schedulers.b_2.e())
                .compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject commonSubject) {
                view.showScanSuccess();
            }

            // Overriding onError without calling super replaces DefaultErrorObserver's own
            // onError. The message is passed to j_2.g before the failure state is shown.
            @Override
            public void onError(Throwable e) {
                j_2.g(e.getMessage());
                view.showScanFailure();
            }
        });
    }
}
