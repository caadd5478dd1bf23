/*
 * Drives a screen that shows a question and a list of reasons and lets the user change the
 * question's status. loadQuestion and loadReasons fetch on the io scheduler and deliver on the
 * main thread. updateQuestionStatus sends a status form and reports either success or the error
 * message. Every subscription is bound to the view's lifecycle through LifecycleUtils.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReasonContract;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class QuestionReasonPresenter extends BasePresenter<ReasonContract.ReasonModel, ReasonContract.ReasonView> {

    @Inject
    public QuestionReasonPresenter(ReasonContract.ReasonModel model) {
        super(model);
    }

    /**
     * The form is built from the two arguments only, with status as clientStatus and qid as id. No
     * subscribeOn or observeOn is applied, so the callbacks run on whatever thread the model's
     * observable emits on.
     */
    public void updateQuestionStatus(Long qid, Integer status) {
        final SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        setCommonByUserIdForm.setClientStatus(status);
        setCommonByUserIdForm.setId(qid);
        model.setCommonByUser(setCommonByUserIdForm)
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

    public void loadQuestion(Long qid) {
        model.getQuestion(qid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<QuestionEntity>(context) {
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(QuestionEntity questionEntity) {
                        view.showQuestion(questionEntity);
                    }
                });
    }

    public void loadReasons() {
        model.listReasonPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<ReasonEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<ReasonEntity> data) {
                        // Only data.rows is forwarded; the response's total is not used.
                        view.showReasons(data.rows);
                    }
                });
    }

    public void saveReason(SetReasonForm setReasonForm) {

    }
}
