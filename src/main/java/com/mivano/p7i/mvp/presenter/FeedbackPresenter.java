/*
 * Presenter that submits a feedback form through the model on an IO thread and reports success to
 * the view on the main thread. It hides the loading indicator whatever the outcome.
 */
package com.mivano.p7i.mvp.presenter;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetFeedBackForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import app.contract2.FeedbackContract;
import app.error.DefaultErrorObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackModel model) {
        super(model);
    }

    private void dismissLoading() throws Throwable {
        rootView.dismissLoading();
    }

    /**
     * doFinally sits before the lifecycle binding, so dismissLoading also runs if that binding
     * disposes the request. Only onNext is overridden, so failures are handled by
     * DefaultErrorObserver.
     */
    public void submitFeedback(final SetFeedBackForm form) {
        model.submitFeedback(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        rootView.showFeedbackSent();
                    }
                });
    }
}
