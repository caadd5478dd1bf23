/*
 * Drives an invite screen. inviteUser sends an invite and reports back to the view, and two
 * loaders fetch paged user lists into the same pair of view methods, replacing the list on page 1
 * and appending after. Each loader writes the inherited page and pageSize into the caller's form
 * and reads page again when the response arrives. The observer-based calls switch to the main
 * thread, dismiss loading when done and are bound to the view lifecycle. loadInviteList subscribes
 * to the model stream as returned and keeps the subscription through addDisposable.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.InviteContract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetInviteForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;

public class InvitePresenter extends BasePresenter<InviteContract.InviteModel, InviteContract.InviteView> {

    @Inject
    public InvitePresenter(InviteContract.InviteModel model) {
        super(model);
    }

    private void dismissInviteLoading() throws Throwable {
        view.dismissLoading();
    }

    /**
     * Success and the message path both hand the view the YES code with the position and the
     * tapped view; they differ only in whether a message is passed. doFinally dismisses loading
     * after either outcome.
     */
    public void inviteUser(SetInviteForm setInviteForm, int position, View inviteView) {
        model.sendInvite(setInviteForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissInviteLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void showMessage(String message) {
                        view.onInviteAction(message, position, YesNoFlag.YES.getCode(), inviteView);
                    }

                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onInviteClicked(position, YesNoFlag.YES.getCode(), inviteView);
                    }
                });
    }

    /**
     * The caller's form gets the current page and size. This loader ends paging on resultSize 0,
     * while loadInviteList checks total and resultSize.
     */
    public void loadInvitedUsers(GetFollowForm getFollowForm) {
        getFollowForm.setPage(page);
        getFollowForm.setRows(pageSize);

        model.fetchInvitePage(getFollowForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissQueryLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<UserInfo2InviteEntity>>(context) {
                    // A non-empty page never closes paging here, even a short last one. The next
                    // request, which returns zero rows, is the one that sets no-more-data.
                    @Override
                    public void onNext(CommonListSubject<UserInfo2InviteEntity> commonListSubject) {
                        //显示数据
                        if (commonListSubject.resultSize == 0) {
                            setNoMoreData(true);
                        }

                        if (page == 1) {
                            view.showInviteList(commonListSubject.rows);
                        } else {
                            view.showMoreInvites(commonListSubject.rows);
                        }

                    }
                });

    }

    /**
     * Has the same body as dismissInviteLoading and serves loadInvitedUsers through doFinally.
     */
    private void dismissQueryLoading() throws Throwable {
        view.dismissLoading();
    }

    /**
     * 加载邀请列表
     */
    public void loadInviteList(GetFollowForm getFollowForm) {

        getFollowForm.setPage(page);
        getFollowForm.setRows(pageSize);

        // Failures go to ignoreError and are dropped, so a failed load leaves the view unchanged
        // and does not dismiss loading.
        addDisposable(model.fetchInviters(getFollowForm)
                .subscribe((commonSubject) -> handleInviteList(commonSubject),
                        throwable -> ignoreError(throwable))
        );
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        //默认不做处理
    }

    /**
     * A total of 0 or an empty page ends paging. Page 1 replaces and later pages append.
     */
    private void handleInviteList(CommonListSubject commonSubject) throws Throwable {
        //显示数据
        if (commonSubject.total == 0 || commonSubject.resultSize == 0) {
            // A total of 0 closes paging even when resultSize is not 0, and the reverse also
            // holds.
            setNoMoreData(true);
        }

        if (page == 1) {
            view.showInviteList(commonSubject.rows);
        } else {
            view.showMoreInvites(commonSubject.rows);
        }
    }
}
