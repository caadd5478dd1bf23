/*
 * Presenter for the question detail screen. It loads a question and then a page of its answers,
 * deletes answers, marks one as read, votes on answers, receives a task and looks up nearby users,
 * forwarding each model result to AnswerContract.View2. Five requests run on the io scheduler,
 * deliver on the Android main thread, are bound to the view's lifecycle and use a
 * DefaultErrorObserver built with the inherited errorHandler. The question id and the paging
 * fields page, rows and sortType are inherited and read when each request is built. The vote calls
 * and loadNearByUsers subscribe without those operators, so their threading follows what the model
 * returns.
 */
package com.mivano.p7i.detail.mvp.presenter;

import app.contract.AnswerContract;

import app.error.DefaultErrorObserver;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.mvp.IPresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.ContentVisibilityStatus;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ReceiveTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@SuppressLint("CheckResult")
public class QuestionDetailPresenter extends BasePresenter<AnswerContract.Model2, AnswerContract.View2> {
    private IPresenter selfView = this;

    /**
     * Dagger calls this through QuestionDetailPresenterFactory, passing the Model2 that
     * DetailModule provides, which is a new AnswerModel.
     */
    @Inject
    public QuestionDetailPresenter(AnswerContract.Model2 model) {
        super(model);
    }

    /**
     * Anything thrown here, such as a failed Long.valueOf conversion of resqFlag, is caught by
     * RxJava's lambda observer and routed to the error consumer. The view then gets showAgreeError
     * instead of showAgreeResult.
     */
    private void onAgreeSuccess(CommonSubject subject) throws Throwable {
        view.showAgreeResult(Long.valueOf(subject.getResqFlag()), subject.getTypeFlag(), subject.getInfo());
    }

    /**
     * No response exists on failure, so the report uses the form's own id and yesOrNo. The message
     * can be null for exceptions built without one.
     */
    private void onAgreeError(AgreeForm form, Throwable throwable) throws Throwable {
        view.showAgreeError(form.getId(), form.getYesOrNo(), throwable.getMessage());
    }

    private void onDisagreeSuccess(CommonSubject subject) throws Throwable {
        view.showDisagreeResult(Long.valueOf(subject.getResqFlag()), subject.getTypeFlag(), subject.getInfo());
    }

    private void onDisagreeError(AgreeForm form, Throwable throwable) throws Throwable {
        view.showDisagreeError(form.getId(), form.getYesOrNo(), throwable.getMessage());
    }

    /**
     * Used as the doFinally action in loadQuestionAndAnswers. It declares throws Throwable to
     * match RxJava's Action.run.
     */
    private void hideLoading() throws Throwable {
        view.hideLoading();
    }

    public void removeAnswer(final Long id) {
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(id);
        model.deleteAnswer(form).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(
                new DefaultErrorObserver<CommonSubject>(errorHandler) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        // The true flag is persisted under INDEX_FRAGMENT_UPDATE before the view
                        // is told. Any reader of that key sees the deletion even after this screen
                        // is gone.
                        SPStaticUtils.put(SharedPrefKey.INDEX_FRAGMENT_UPDATE.name(), true);
                        view.onAnswerRemoved();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        view.showRemoveError(errMsg);
                    }
                });
    }

    /**
     * 赞同回答
     */
    public void agreeAnswer(final AgreeForm form) {
        // The subscription is held through addDisposable rather than the lifecycle binding. The
        // form is captured by the error lambda so the failure report can still name the answer and
        // the vote.
        addDisposable(model.agree(form).subscribe(this::onAgreeSuccess, (throwable) -> onAgreeError(form, throwable)));
    }

    public void loadNearByUsers(final GetNearByUserForm form, Observer<? super CommonListSubject<NearByUserEntity>> observer) {
        // The caller's observer receives the result directly. No scheduler, lifecycle binding or
        // disposable tracking is added here, so the caller owns threading and cancellation.
        model.getNearByUsers(form).subscribe(observer);
    }

    public void disagreeAnswer(final AgreeForm form) {
        // Mirrors agreeAnswer: success and failure go to the disagree callbacks, with the form
        // reused to describe a failure.
        addDisposable(model.disagree(form).subscribe(this::onDisagreeSuccess, (throwable) -> onDisagreeError(form, throwable)));
    }

    public void markAsRead(final Long aid) {
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(aid);
        // Only onNext is overridden, so a failure is handled entirely by DefaultErrorObserver and
        // the view gets no read-specific callback.
        model.markRead(form).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(
                new DefaultErrorObserver<CommonSubject>(errorHandler) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        AppLogger.logDebug("已读请求成功:" + QuestionDetailPresenter.this.getId());
                        view.onMarkedRead();
                    }
                });
    }

    public void receiveTask(ReceiveTaskForm form) {
        // Both outcomes go to the view. A failure is reported as a message through
        // showReceiveTaskError rather than only through the shared handler.
        model.receiveTask(form).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(this.view)).subscribe(
                new DefaultErrorObserver<CommonSubject>(this.errorHandler) {
                    @Override
                    public void onFailure(String errMsg) {
                        ((AnswerContract.View2) QuestionDetailPresenter.this.view).showReceiveTaskError(errMsg);
                    }

                    public void onNext(CommonSubject commonSubject) {
                        ((AnswerContract.View2) QuestionDetailPresenter.this.view).onTaskReceived();
                    }
                });
    }

    /**
     * 加载回答
     */
    public void loadAnswers() {
        // The query comes from the current presenter state. With id 42, page 2, rows 10 and
        // sortType 1, the map holds qid=42, page=2, rows=10, sortType=1. The id must be set,
        // because calling toString on a null id throws NullPointerException before any request.
        Map<String, String> map = new HashMap();
        map.put("qid", getId().toString());
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("sortType", String.valueOf(sortType));
        model.getAnswerList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(this.view)).subscribe(
                new DefaultErrorObserver<CommonListSubject<AnswerEntity>>(this.errorHandler) {
                    @Override
                    public void onNext(CommonListSubject<AnswerEntity> listSubject) {
                        // An empty page marks the end of the list through setNoMoreData, but its
                        // rows are still passed to the view below.
                        if (listSubject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // Page 1 replaces the shown answers and any later page is appended. page
                        // is not advanced here, so the caller must change it between loads.
                        if (page == 1) {
                            view.setAnswers(listSubject.rows);
                        } else {
                            view.addAnswers(listSubject.rows);
                        }
                    }
                });
    }

    public void loadQuestionAndAnswers(Map<String, String> sortTypeMap) {
        // The caller's map is written into, so it must be mutable; an immutable map throws
        // UnsupportedOperationException here. Keys the caller put in earlier are kept and sent
        // with the answer request.
        sortTypeMap.put("qid", getId().toString());
        sortTypeMap.put("page", String.valueOf(page));
        sortTypeMap.put("rows", String.valueOf(rows));
        sortTypeMap.put("sortType", String.valueOf(sortType));
        // 加载数据
        model.getQuestion(getId()).doFinally(this::hideLoading).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // subscribeOn signals onSubscribe on the subscribing thread before switching to
                // io. That puts showLoading on the caller's thread, ahead of the question request.
                view.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<QuestionEntity>() {
            @Override
            public void accept(QuestionEntity question) {
                // The question is shown on the main thread. The chain then hops back to io, so the
                // answer request does not run on the main thread.
                view.showQuestion(question);
            }
        }).observeOn(Schedulers.io()).
                flatMap(new Function<QuestionEntity, ObservableSource<CommonListSubject<AnswerEntity>>>() {
                    @Override
                    public ObservableSource<CommonListSubject<AnswerEntity>> apply(QuestionEntity question) {
                        // answers are not requested for a banned question
                        if (question.getEnable().equals(ContentVisibilityStatus.BAN.getValue())) {
                            // An empty Observable completes without onNext. For a banned question
                            // the observer never calls setAnswers or addAnswers and the answer
                            // list is left as it was.
                            return Observable.empty();
                        } else {
                            return model.getAnswerList(sortTypeMap);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(this.view)).subscribe(
                new DefaultErrorObserver<CommonListSubject<AnswerEntity>>(this.errorHandler) {
                    @Override
                    public void onNext(CommonListSubject<AnswerEntity> listSubject) {
                        if (listSubject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        if (page == 1) {
                            view.setAnswers(listSubject.rows);
                        } else {
                            view.addAnswers(listSubject.rows);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showLoadError();
                    }
                });
    }

    /**
     * QuestionDetailActivity's name for {@link #loadNearByUsers}.
     */
    public void loadNearbyUsers(final GetNearByUserForm form, Observer<? super CommonListSubject<NearByUserEntity>> observer) {
        loadNearByUsers(form, observer);
    }
}
