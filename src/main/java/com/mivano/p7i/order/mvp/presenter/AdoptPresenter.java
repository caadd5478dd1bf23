/*
 * Sends an adopt form through the model and reports the outcome to the view. The request runs on
 * the io scheduler, the result is delivered on the Android main thread, and the subscription is
 * tied to the view's lifecycle through LifecycleUtils. Success calls onAdoptSuccess, and failure
 * passes the exception message to showAdoptError.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.AdoptContract;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 采纳控制器
 */

public class AdoptPresenter extends BasePresenter<AdoptContract.AdoptModel, AdoptContract.AdoptView> {

    @Inject
    public AdoptPresenter(AdoptContract.AdoptModel model) {
        super(model);
    }

    /**
     * finishLoading runs from doFinally, after success, after an error, or when the lifecycle
     * binding disposes the stream, and it calls into view each time.
     */
    public void submitAdopt(SetAdoptForm setAdoptForm) {
        model.submitAdopt(setAdoptForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onAdoptSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden without calling super, so DefaultErrorObserver's
                        // own onError handling is skipped; the raw message, which may be null,
                        // goes to the view.
                        e.printStackTrace();
                        view.showAdoptError(e.getMessage());
                    }
                });
    }

    private void finishLoading() {
        view.showLoading();
    }

}
