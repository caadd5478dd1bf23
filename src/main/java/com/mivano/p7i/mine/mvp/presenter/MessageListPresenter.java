/*
 * Pages through money records and marks single items read. loadMessages fills a fresh
 * GetCommonByUserIdForm with the inherited page and rows, fetches through fetchMoneyRecords and
 * registers the subscription with addDispose. onListLoaded keeps the total from page 1, replaces
 * the list on page 1 and appends on later pages. markAsRead posts one id through
 * updateCommonSettings on an IO thread and calls view.read on the main thread after success, bound
 * to the view's lifecycle.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.MoneyRecordContract;
import app.error.DefaultErrorObserver;

import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MessageListPresenter extends BasePresenter<MoneyRecordContract.MoneyRecordModel, MoneyRecordContract.MoneyRecordView> {

    @Inject
    public MessageListPresenter(MoneyRecordContract.MoneyRecordModel model) {
        super(model);
    }

    private void onListLoaded(CommonListSubject messageListEntityCommonListSubject) throws Throwable {
        // An empty response turns on no-more-data, yet its rows still go to the view.
        if (messageListEntityCommonListSubject.resultSize == 0) {
            setNoMoreData(true);
        }
        if (page == 1) {
            // total is set only from page 1, so later pages leave it unchanged even if the server
            // count moves.
            total = messageListEntityCommonListSubject.total;
            view.showRecords(messageListEntityCommonListSubject.rows);
        } else {
            view.appendRecords(messageListEntityCommonListSubject.rows);
        }
    }



    private static void onLoadError(Throwable throwable) throws Throwable {
        // Load errors are only printed; the view is not told and the paging flags stay as they
        // were.
        throwable.printStackTrace();
    }

    public void markAsRead(Long id) {
        // An id that ValueUtils.isZeroLong flags returns early: no request is sent and view.read
        // is not called.
        if (ValueUtils.isZeroLong(id)) {
            return;
        }
        SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        setCommonByUserIdForm.setId(id);
        ((MoneyRecordContract.MoneyRecordModel) model).updateCommonSettings(setCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                public void onNext(CommonSubject stringCommonSubject) {
                    // The log line holds the presenter's toString, not the id that was marked.
                    AppLogger.logDebug("已读请求成功:" + MessageListPresenter.this.toString());
                    MessageListPresenter.this.view.read();
                }
            });
    }

    public void loadMessages() {
        GetCommonByUserIdForm messageListForm = new GetCommonByUserIdForm();
        messageListForm.setPage(page);
        messageListForm.setRows(rows);
        addDispose(((MoneyRecordContract.MoneyRecordModel) model).fetchMoneyRecords(messageListForm)
                .subscribe(messageListEntityCommonListSubject -> onListLoaded(messageListEntityCommonListSubject), throwable -> onLoadError(throwable)));
    }
}
