/*
 * Presenter that toggles following a user and loads a paged following list for a user id. Both
 * calls run the request on an IO thread and deliver results on the main thread. Only the list load
 * hides the loading indicator. page and rows come from BasePresenter and are read here, never
 * advanced.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowContract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import app.error.DefaultErrorObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class FollowUserPresenter extends BasePresenter<FollowContract.FollowModel, FollowContract.FollowView> {

    @Inject
    public FollowUserPresenter(FollowContract.FollowModel model) {
        super(model);
    }

    private void onFollowListFinished() throws Throwable {
        rootView.dismissLoading();
    }

    /**
     * There is no doFinally here, so this call does not hide the loading indicator. Success calls
     * onUnfollowClicked and failure calls onFollowClicked, each with the position, the form's
     * follow status and the view.
     */
    public void follow(final FollowForm form, final int position, final View v) {
        model.followUser(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        rootView.onUnfollowClicked(position, form.getFollowStatus(), v);
                    }

                    // Overriding onError without calling super means a failure reaches only the
                    // view callback, not DefaultErrorObserver's own error handling.
                    @Override
                    public void onError(Throwable e) {
                        rootView.onFollowClicked(position, form.getFollowStatus(), v);
                    }
                });
    }

    /**
     * Copies page, rows and userId into the form before calling fetchFollowingList. Unlike the
     * question list, no total is recorded from the response.
     */
    public void loadFollowers(Long userId) {
        GetCommonByUserIdForm form = new GetCommonByUserIdForm();

        form.setPage(page);
        form.setRows(rows);
        form.setUserId(userId);

        model.fetchFollowingList(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFollowListFinished())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .subscribe(new DefaultErrorObserver<CommonListSubject<UserInfo2FollowEntity>>(context) {
                    @Override
                    public void onNext(final CommonListSubject<UserInfo2FollowEntity> subject) {
                        // An empty result sets the no-more-data flag, yet on page 1 the list is
                        // still replaced with the empty rows.
                        if (subject.resultSize == 0) {
                            setNoMoreData(true);
                        }

                        if (page == 1) {
                            rootView.showFollowingList(subject.rows);
                        } else {
                            rootView.showMoreFollowing(subject.rows);
                        }
                    }
                });
    }
}
