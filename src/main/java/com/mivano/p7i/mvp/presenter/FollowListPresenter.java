/*
 * Drives a follow page view: followUser sends a follow request and reports the outcome to the
 * view, while two loaders fetch paged user lists and either replace or extend what the view shows.
 * Both loaders write the inherited page and pageSize into the request form and read them again
 * when the response arrives, so these values must not change while a request is outstanding. The
 * observer-based calls switch to the main thread and are bound to the view's lifecycle.
 * loadFollowList instead subscribes to the model's stream as returned and keeps the subscription
 * through addDisposable.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowPageContract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;

public class FollowListPresenter extends BasePresenter<FollowPageContract.FollowPageModel, FollowPageContract.FollowPageView> {

    @Inject
    public FollowListPresenter(FollowPageContract.FollowPageModel model) {
        super(model);
    }

    /**
     * Passed to doFinally in loadFollowedUsers, so the loading indicator is dismissed after
     * success, error or disposal alike.
     */
    private void dismissLoading() throws Throwable {
        view.dismissLoading();
    }

    /**
     * Both outcomes reach the view with the form's follow status and the tapped view. Only the
     * integer source differs: the form's request flag on the message path, the response's flag on
     * success. Each flag must be a decimal integer string, because Integer.parseInt throws on
     * anything else.
     */
    public void followUser(FollowForm followForm, View followView) {
        model.followUserFromPage(followForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    // Overrides the base observer's message hook so the message reaches the view
                    // together with the form's flag and status.
                    @Override
                    public void showMessage(String message) {
                        view.onFollowPageAction(Integer.parseInt(followForm.getRequestFlag()), followForm.getFollowStatus(), followView, message);
                    }

                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onFollowPageClicked(Integer.parseInt(commonSubject.getResqFlag()), followForm.getFollowStatus(), followView);
                    }
                });
    }

    /**
     * 加载关注列表
     */
    public void loadFollowedUsers() {
        // A fresh form is built on every call, so only page and rows are set and no user id is
        // added.
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        //获取关注者列表

        model.fetchFollowersPage(getCommonByUserIdForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<UserInfo2FollowEntity>>(context) {
                    // Example with pageSize 10: on page 2 a total of 20 gives 20 <= 20 and ends
                    // paging, while a total of 25 leaves it open. Page 1 replaces the shown list
                    // and later pages append.
                    @Override
                    public void onNext(CommonListSubject<UserInfo2FollowEntity> commonListSubject) {
                        //显示数据
                        if (commonListSubject.total <= page * pageSize) {
                            // Paging stops once the loaded pages cover the total.
                            setNoMoreData(true);
                        }

                        if (page == 1) {
                            view.showFollowPage(commonListSubject.rows);
                        } else {
                            view.showMoreFollowPage(commonListSubject.rows);
                        }

                    }
                });

    }

    /**
     * 加载关注分页
     */
    public void loadFollowList(GetFollowForm getFollowForm) {

        getFollowForm.setPage(page);
        getFollowForm.setRows(pageSize);

        // No scheduler or lifecycle operators are added here. The error consumer drops every
        // failure, so a failed page leaves the view as it was and shows nothing.
        addDisposable(model.fetchFollowPage(getFollowForm)
                .subscribe((commonSubject) -> handleListResult(commonSubject),
                        throwable -> ignoreError(throwable))
        );
    }

    /**
     * Gives the error consumer a body. Nothing is logged or shown for loadFollowList failures.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {
        //默认不做处理
    }

    /**
     * Paging stops once the loaded pages cover the total, and page 1 replaces while later pages
     * append.
     */
    private void handleListResult(CommonListSubject commonSubject) throws Throwable {
        //显示数据
        if (commonSubject.total <= page * pageSize) {
            setNoMoreData(true);
        }

        if (page == 1) {
            view.showFollowPage(commonSubject.rows);
        } else {
            view.showMoreFollowPage(commonSubject.rows);
        }
    }
}
