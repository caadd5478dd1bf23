/*
 * Loads and refreshes an order's detail, and marks a notification as read. loadOrderDetail and
 * loadOrderDetailLogged both send the inherited getOrderId() to the model. They use different
 * model calls but give the result to the view through the same showOrderDetail. The two refresh
 * methods just re-run these loads. readNotify passes its id to markRead, which sends it in a
 * SetCommonByUserIdForm and calls view.read on success. Every request runs on the IO scheduler,
 * delivers on the main thread, and is bound to the view's lifecycle.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.error.DefaultErrorObserver;
import app.mvp.contract2.OrderDetailContract;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.order.mvp.model.api.subject.OrderDetailEntity;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailModel, OrderDetailContract.OrderDetailView> {
    @Inject
    public OrderDetailPresenter(OrderDetailContract.OrderDetailModel model) {
        super(model);
    }

    /**
     * Fetches the full detail for the current order id. A successful result is handed to the view
     * unchanged.
     */
    public void loadOrderDetail() {
        model.getOrderDetail(getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<OrderDetailEntity>(context) {
                    @Override
                    public void showMessage(String message) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(OrderDetailEntity entity) {
                        view.showOrderDetail(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is hidden first. Calling super then keeps
                        // DefaultErrorObserver's normal error handling.
                        view.hideLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as loadOrderDetail, but it uses the model's summary lookup. Its error path also
     * prints the stack trace before hiding loading.
     */
    public void loadOrderDetailLogged() {
        model.getOrderDetailSummary(getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<OrderDetailEntity>(context) {
                    @Override
                    public void showMessage(String message) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(OrderDetailEntity entity) {
                        view.showOrderDetail(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * Task mode: reloads the order whose id the screen gave with setDetailId.
     */
    public void refreshOrderDetail() {
        loadOrderDetail();
    }

    /**
     * Question mode: reloads through the summary lookup, with the question id the screen gave
     * with setDetailId.
     */
    public void refreshQuestionDetail() {
        loadOrderDetailLogged();
    }

    /**
     * Marks the notification the screen was opened from as read.
     */
    public void readNotify(long notifyId) {
        // The long argument is boxed to Long for markRead.
        markRead(notifyId);
    }

    /**
     * onError is not overridden, so a failure gets DefaultErrorObserver's default handling and
     * view.read is not called.
     */
    public void markRead(Long id) {
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(id);
        this.model
                .setCommonByUser(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(this.view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        AppLogger.logDebug("已读请求成功:" + getOrderId());
                        // Tells the view only after the server accepts the request.
                        view.read();
                    }
                });
    }
}
