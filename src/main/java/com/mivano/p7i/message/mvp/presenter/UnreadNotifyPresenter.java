/*
 * Shows the unread-notification count, then a page of notifications, and marks all notifications
 * read. loadUnreadNotifies chains two model requests: the count is fetched and shown first, and
 * each count emitted triggers one fetch of notifications with the caller's form. markAllUnreadRead
 * sends a single request and tells the view the list is empty on success. Errors from either chain
 * go to DefaultErrorObserver.
 */
package com.mivano.p7i.message.mvp.presenter;

import app.error.DefaultErrorObserver;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.core.ObservableSource;

import javax.inject.Inject;

import mvp.contract.NotifyContract;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UnreadNotifyPresenter extends BasePresenter<NotifyContract.NotifyModel, NotifyContract.NotifyView> {

    @Inject
    public UnreadNotifyPresenter(NotifyContract.NotifyModel model) {
        super(model);
    }

    /**
     * 未读消息
     */
    public void loadUnreadNotifies(final GetCommonByUserIdForm getCommonByUserIdForm){
        // The caller's form is changed in place: page and rows are overwritten with the inherited
        // page and pageSize, and its id is left as the caller set it.
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        // The count request runs on io. The lifecycle binding is applied to this count stream,
        // before flatMap.
        model.fetchUnReadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<MsgNotifyUnReadNumSubject>bindToLifecycle(view))
                .doOnNext(new Consumer<MsgNotifyUnReadNumSubject>() {
                    @Override
                    public void accept(MsgNotifyUnReadNumSubject data) throws Exception {
                        // Runs on the main thread because of the observeOn above, so the count is
                        // shown before the list request starts.
                        view.showUnReadCount(data);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<MsgNotifyUnReadNumSubject, ObservableSource<CommonListSubject<NotifyEntity>>>() {
                    // The stream switches back to io first, so the list request starts off the
                    // main thread. If the count request fails, this never runs and the list is not
                    // loaded.
                    @Override
                    public ObservableSource<CommonListSubject<NotifyEntity>> apply(MsgNotifyUnReadNumSubject msgNotifyUnReadNumSubject) throws Exception {
                        return model.fetchNotifies(getCommonByUserIdForm);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }

                        // Page 1 calls showNotifies and every other page calls showMoreNotifies.
                        // Unlike the other list loaders, this one does not store total.
                        if(page == 1){
                            view.showNotifies(data.rows);
                        }else {
                            view.showMoreNotifies(data.rows);
                        }
                    }
                });
    }

    /**
     * Sends markAllNotifyRead without a form. On success it logs the user id and calls
     * showNotifyEmpty.
     */
    public void markAllUnreadRead(){
        model.markAllNotifyRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonSubject>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject msgNotifyUnReadNumSubject) {
                        AppLogger.logDebug("已读请求成功:"+getUserId());
                        view.showNotifyEmpty();
                    }
                });
    }
}
