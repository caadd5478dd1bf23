/*
 * Presenter for a paged list of followed questions and for an agree action on its items. Both
 * requests run on an IO thread and deliver results to the main thread. Each hides the loading
 * indicator in doFinally and leaves errors to DefaultErrorObserver. The paging state (page, rows,
 * total and the no-more-data flag) comes from BasePresenter; this class reads or sets it but never
 * advances page.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowQuestionContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;

import app.error.DefaultErrorObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class FollowQuestionPresenter extends BasePresenter<FollowQuestionContract.FollowQuestionModel, FollowQuestionContract.FollowQuestionView> {

    @Inject
    public FollowQuestionPresenter(FollowQuestionContract.FollowQuestionModel model) {
        super(model);
    }

    private void onAgreeFinished() throws Throwable {
        rootView.dismissLoading();
    }

    private void onFollowQuestionsFinished() throws Throwable {
        rootView.dismissLoading();
    }

    /**
     * position is passed back unchanged to showFollowQuestionRemoved when agreeAnswer succeeds; on
     * failure the view receives no call from here.
     */
    public void agree(AgreeForm form, final int position) {
        model.agreeAnswer(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAgreeFinished())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        rootView.showFollowQuestionRemoved(position);
                    }
                });
    }

    /**
     * Reads page and rows as they stand, so callers must set page before calling. For example,
     * page 1 with rows 10 sends "1" and "10" and replaces the list, while page 3 appends to it.
     */
    public void loadFollowQuestions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        model.fetchFollowQuestions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFollowQuestionsFinished())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .subscribe(new DefaultErrorObserver<CommonListSubject<FollowQuestionEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<FollowQuestionEntity> subject) {
                        // An empty page marks the end of the data but still falls through. An
                        // empty first page therefore still sets total and replaces the list with
                        // empty rows through showFollowQuestions.
                        if (subject.resultSize == 0) {
                            setNoMoreData(true);
                        }

                        // 第一页替换列表并记录总数，其余页追加
                        if (page == 1) {
                            total = subject.total;
                            rootView.showFollowQuestions(subject.rows);
                        } else {
                            rootView.showMoreFollowQuestions(subject.rows);
                        }
                    }
                });
    }

}
