/*
 * Lists report reasons and submits a report for a view. Both requests subscribe on the io
 * scheduler and are bound to the view's lifecycle. Reasons are shown from the response rows. A
 * submitted report leads either to onReportSuccess or to one fixed error string taken from
 * OrderResources.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReportContract;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.SetReportForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.OrderResources;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<ReportContract.ReportModel, ReportContract.ReportView> {

    @Inject
    public ReportPresenter(ReportContract.ReportModel model) {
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
                        view.showReasons(data.rows);
                    }
                });
    }

    public void submitReport(SetReportForm setReportForm) {
        // doFinally comes before observeOn, so finishLoading runs on the thread that ends the
        // upstream, typically the io thread, not the main thread. It runs after success, error or
        // disposal.
        model.submitReport(setReportForm)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> finishLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject data) {
                        view.onReportSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden without calling super, so the exception's own
                        // message is dropped and the view gets the same resource string on every
                        // failure.
                        view.showReportError(context.getString(OrderResources.string.haoxiangchuledianwenti));
                    }
                });
    }

    private void finishLoading() {
        view.showLoading();
    }

}
