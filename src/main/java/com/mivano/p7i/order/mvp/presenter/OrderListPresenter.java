/*
 * Loads the user's question list page by page through the MyQuestion model. The first page
 * replaces the view's list, later pages are appended, and a zero resultSize sets the no-more-data
 * flag.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.MyQuestionContract;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.mvpmamba.mvp.BasePresenter;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<MyQuestionContract.MyQuestionModel, MyQuestionContract.MyQuestionView> {
    @Inject
    public OrderListPresenter(MyQuestionContract.MyQuestionModel model) {
        super(model);
    }

    public void loadOrders(GetCommonByUserIdForm form) {
        form.setPage(page);
        form.setRows(pageSize);
        // No schedulers are set here, so the callbacks run on whatever thread the model's stream
        // uses. The subscription is kept through addDisposable rather than a lifecycle binding.
        addDisposable(model.listMyQuestions(form)
                .subscribe(subject -> {
                    if (subject.resultSize == 0)
                        setNoMoreData(true);
                    if (page == 1) {
                        view.showMyQuestions(subject.rows);
                    } else {
                        view.appendMyQuestions(subject.rows);
                    }
                }, ignore -> {
                }));
    }
}
