/*
 * Drives a follow list for a given user. followUser sends a follow request and reports back to the
 * view, and loadUserFollowList fetches pages of that user's follow list. Both switch to the main
 * thread and are bound to the view lifecycle, but only the list load dismisses loading, through
 * doFinally. The inherited page and pageSize are written into a new form on each load and read
 * again on response to close paging and to choose between replacing and appending.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowListContract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;

public class UserFollowPresenter extends BasePresenter<FollowListContract.FollowListModel, FollowListContract.FollowListView> {

    @Inject
    public UserFollowPresenter(FollowListContract.FollowListModel model) {
        super(model);
    }

    private void dismissLoading() throws Throwable {
        view.dismissLoading();
    }

    public void followUser(FollowForm followForm, int position, View followIcon) {
        model.followUser(followForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    // Success calls onUnfollowClicked and failure calls onFollowClicked, each with
                    // the position, the form's follow status and the icon. onError does not call
                    // super, so the base error handling is skipped.
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onUnfollowClicked(position, followForm.getFollowStatus(), followIcon);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFollowClicked(position, followForm.getFollowStatus(), followIcon);
                    }
                });
    }

    public void loadUserFollowList(Long userId) {

        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        getCommonByUserIdForm.setUserId(userId);

        model.fetchFollowingList(getCommonByUserIdForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<UserInfo2FollowEntity>>(context) {
                    // Only an empty response closes paging. The request after the last page, which
                    // returns zero rows, is what stops further loading.
                    @Override
                    public void onNext(CommonListSubject<UserInfo2FollowEntity> commonListSubject) {
                        //显示数据
                        if (commonListSubject.resultSize == 0) {
                            setNoMoreData(true);
                        }

                        if (page == 1) {
                            view.showFollowingList(commonListSubject.rows);
                        } else {
                            view.showMoreFollowing(commonListSubject.rows);
                        }
                    }
                });
    }
}
