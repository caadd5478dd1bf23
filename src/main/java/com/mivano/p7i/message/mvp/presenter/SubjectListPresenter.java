/*
 * Fetches avatar records for a list of strings and passes the returned rows to the view,
 * registering the subscription with addDisposable.
 */
package com.mivano.p7i.message.mvp.presenter;

import mvp.contract.AvatarContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import java.util.List;

import javax.inject.Inject;

public class SubjectListPresenter extends BasePresenter<AvatarContract.AvatarModel, AvatarContract.AvatarView> {
    @Inject
    public SubjectListPresenter(AvatarContract.AvatarModel model) {
        super(model);
    }

    public void loadSubjects(List<String> list) {
        // No schedulers are set, so the work runs wherever the model's observable runs.
        addDisposable(model.fetchAvatars(list)
                .subscribe(this::showSubjects
                        , SubjectListPresenter::onError));
    }

    private void showSubjects(CommonListSubject subject) {
        view.showAvatars(subject.rows);
    }

    /**
     * Failures only print a stack trace; the view is not told.
     */
    private static void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
