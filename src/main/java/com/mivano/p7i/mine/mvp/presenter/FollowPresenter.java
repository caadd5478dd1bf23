/*
 * Loads another user's profile for the view and sends follow or unfollow requests, reporting the
 * result back to the view. Loading the profile subscribes directly and only prints failures. The
 * follow request runs on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle.
 */
package com.mivano.p7i.mine.mvp.presenter;

import android.view.View;

import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;
import app.mvp.contract.FollowContract;
import com.mivano.mvpmamba.mvp.BasePresenter;

public class FollowPresenter extends BasePresenter<FollowContract.FollowModel, FollowContract.FollowView> {

    @Inject
    public FollowPresenter(FollowContract.FollowModel model) {
        super(model);
    }

    private void onUserInfoLoaded(SingleUserInfoEntity userInfoEntity) throws Throwable {
        view.showUserInfo(userInfoEntity);
    }

    public void loadUserInfo(Long userId) {
        addDisposable(model.fetchFollowUserInfo(userId)
                .subscribe(
                        singleUserInfoEntity -> onUserInfoLoaded(singleUserInfoEntity),
                        throwable -> logError(throwable)
                ));
    }

    /**
     * A failed profile load is only printed to the stack trace output, and the view is not told.
     */
    private static void logError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    /**
     * The parameter named view hides the presenter's view field, which is why the body reaches the
     * field through this.view and FollowPresenter.this.view.
     */
    public void follow(FollowForm followForm, View view) {
        model.followUser(followForm)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(this.view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        FollowPresenter.this.view.onUnfollowSuccess(followForm.getFollowStatus(), null);
                    }

                    // The status sent back is the opposite of the one requested. A follow status
                    // equal to YesNoFlag.YES's code yields NO's code, and any other value, null
                    // included, yields YES's code.
                    @Override
                    public void onError(Throwable t) {
                        // onFollowSuccess is the view's failure callback: it shows the error and
                        // puts the button back to the status from before this request.
                        FollowPresenter.this.view.onFollowSuccess(YesNoFlag.YES.getCode().equals(followForm.getFollowStatus()) ? YesNoFlag.NO.getCode() : YesNoFlag.YES.getCode(), null);
                    }
                });
    }
}
