/*
 * Drives the adopt-reason screen. loadReasons fetches a list of reasons through the model and
 * gives its rows to the view, and submitAdopt sends a filled SetAdoptForm and reports the outcome
 * to the view. Both requests run on the RxJava IO scheduler and deliver results on the Android
 * main thread, so every call on the view happens on the UI thread. Each stream goes through
 * LifecycleUtils.bindToLifecycle with the view before it is subscribed with a
 * DefaultErrorObserver. The two methods share no state, so they can be called in any order.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.error.DefaultErrorObserver;
import app.mvp.contract2.AdoptReasonContract;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.OrderResources;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class AdoptReasonPresenter extends BasePresenter<AdoptReasonContract.AdoptReasonModel, AdoptReasonContract.AdoptReasonView> {
    @Inject
    public AdoptReasonPresenter(AdoptReasonContract.AdoptReasonModel model) {
        super(model);
    }

    /**
     * Sends the form once per call. Any success result, whatever its content, triggers
     * onAdoptSuccess.
     */
    public void submitAdopt(SetAdoptForm form) {
        model.submitAdopt(form)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> view.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        view.onAdoptSuccess();
                    }

                    // Overriding onError replaces DefaultErrorObserver's own handling. The
                    // exception is dropped, and the view gets only the text of the fixed string
                    // resource haoxiangchuledianwenti.
                    @Override
                    public void onError(Throwable e) {
                        view.showAdoptError(context.getString(OrderResources.string.haoxiangchuledianwenti));
                    }
                });
    }

    /**
     * Only the rows of the list result reach the view. Each call replaces the whole list, because
     * no page state is read or sent here.
     */
    public void loadReasons() {
        model.listReasonPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<ReasonEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<ReasonEntity> subject) {
                        view.showReasons(subject.rows);
                    }
                });
    }
}
