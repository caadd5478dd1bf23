/*
 * Turns user actions on a question and answer detail screen into requests on the injected
 * ActionContract.Model2, and reports each outcome to mRootView through a matching success or
 * failure callback. Agree, collect, vote, follow and agreement updates subscribe directly and hand
 * the result to addDispose. Their callbacks pass values from the submitted form back to the view,
 * so the view knows which state each request was for. Clearing messages, balance, tipping, read
 * marking and answer loading instead run the request on the io scheduler, deliver results on the
 * main thread and bind to the view's lifecycle. loadAnswer stores the current answer id with
 * setId, and getAnswerId and getTag read it back through getId.
 */
package com.mivano.p7i.detail.mvp.presenter;

import app.contract.ActionContract;

import android.annotation.SuppressLint;

import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.dataobject.form.set.ResqAnswerOneForm;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.detail.mvp.model.api.subject.AnswerOneSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.SetGratuityForm;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import app.error.ApiException;
import app.error.DefaultErrorObserver;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Lint's CheckResult check is silenced for the whole class; loadQuestionThenAnswer discards the
 * Disposable that its two-consumer subscribe returns and relies on the lifecycle binding instead.
 */
@SuppressLint("CheckResult")
public class QuestionDetailPresenter2 extends BasePresenter<ActionContract.Model2, ActionContract.View2> {

    /**
     * Dagger supplies the model; QuestionDetailPresenterFactory2.newInstance calls this
     * constructor.
     */
    @Inject
    public QuestionDetailPresenter2(ActionContract.Model2 model) {
        super(model);
    }

    /**
     * Success forwards the server response to handleResqSuccess, while failure forwards the
     * original form, because the error carries none of the request's values.
     */
    public void agreeAnswer(AgreeForm data) {
        addDispose(mModel.agreeAnswer(data)
                .subscribe(s -> {
                            handleResqSuccess(s);
                        },
                        e -> {
                            handleAgreeError(data, e);
                        }));
    }

    private void handleResqSuccess(CommonSubject s) throws Throwable {
        // On success the view gets the server's resqFlag, converted with Long.valueOf, together
        // with typeFlag and info, rather than values from the form.
        mRootView.onAgreeSuccess(Long.valueOf(s.getResqFlag()), s.getTypeFlag(), s.getInfo());
    }

    private void handleAgreeError(AgreeForm data, Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
        }
        // The failure callback gets back the id and yes/no choice that were sent, along with the
        // error message.
        mRootView.onAgreeFailed(data.getId()
                , data.getYesOrNo()
                , e.getMessage()
        );

    }

    /**
     * Both outcomes report data.getStatus(), the status this request asked for; nothing is read
     * from the response.
     */
    public void collect(SetCollectForm data) {
        addDispose(mModel.setCollect(data)
                .subscribe(s -> {
                            handleCollectSuccess(data, s);
                        },
                        e -> {
                            handleCollectError(data, e);
                        }));
    }


    private void handleCollectSuccess(SetCollectForm data,CommonSubject s) throws Throwable {
        mRootView.onCollectSuccess(data.getStatus());
    }

    private void handleCollectError(SetCollectForm data, Throwable e) throws Throwable {
        mRootView.onCollectFailed(data.getStatus());
    }

    /**
     * The id is wrapped in a SetCommonByUserIdForm, and only onNext is overridden, so a failure
     * goes through DefaultErrorObserver's own handling with mErrorHandler.
     */
    public void clearMessage(Long id) {
        SetCommonByUserIdForm data = new SetCommonByUserIdForm();
        data.setId(id);
        mModel.clearMessage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(mErrorHandler) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        mRootView.onMessageCleared();

                    }
                });
    }

    /**
     * Follows the same pattern as agreeAnswer, but reports through the vote callbacks, and failure
     * again echoes the form's id and yes/no value.
     */
    public void submitVote(AgreeForm data) {
        addDispose(mModel.submitVote(data)
                .subscribe(s -> {
                            handleGratuitySuccess(s);
                        },
                        e -> {
                            handleRelatedAgreeError(data, e);
                        }));
    }


    private void handleGratuitySuccess(CommonSubject s) throws Throwable {
        mRootView.onVoteSuccess(Long.valueOf(s.getResqFlag()), s.getTypeFlag(), s.getInfo());
    }

    private void handleRelatedAgreeError(AgreeForm data, Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
        }
        mRootView.onVoteFailed(data.getId(), data.getYesOrNo(), e.getMessage());
    }

    /**
     * Both outcomes report the follow status that was requested; on failure the error message is
     * first logged through AppLogger.
     */
    public void follow(FollowForm data) {
        addDispose(mModel.follow(data)
                .subscribe(s -> {
                            handleFollowSuccess(data, s);
                        },
                        e -> {
                            handleFollowError(data, e);
                        }));
    }


    private void handleFollowSuccess(FollowForm data, CommonSubject s) throws Throwable {
        mRootView.onFollowSuccess(data.getFollowStatus());
    }

    private void handleFollowError(FollowForm data, Throwable e) throws Throwable {
        AppLogger.logError(e.getMessage());
        mRootView.onFollowFailed(data.getFollowStatus());
    }

    /**
     * The caller's observer is subscribed straight to getNearByUsers, so it receives every event
     * on whatever threads that stream uses.
     */
    public void loadNearByUsers(GetNearByUserForm data, Observer<? super CommonListSubject<NearByUserEntity>> observer) {
        mModel.getNearByUsers(data)
                .subscribe(observer);
    }


    /**
     * doFinally hides the loading indicator whether the request succeeds, fails or is disposed,
     * and the overridden onError sends failures to onBalanceFailed in place of the base observer's
     * onError.
     */
    public void loadBalance() {
        mModel.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<YEEntity>(mErrorHandler) {
                    @Override
                    public void onNext(YEEntity entity) {
                        mRootView.showBalance(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onBalanceFailed();
                    }
                });

    }

    private void hideLoading() throws Throwable {
        mRootView.hideLoading();
    }

    /**
     * The id goes into the form's aid field and the amount stays a BigDecimal; the overridden
     * onError reports failures through onTipFailed.
     */
    public void tipUser(Long id, BigDecimal money) {
        SetGratuityForm data = new SetGratuityForm();
        data.setAid(id);
        data.setMoney(money);
        mModel.setGratuity(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(mErrorHandler) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        mRootView.onTipSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onTipFailed();
                    }
                });
    }


    public void markRead(Long id) {
        // An id that ValueUtils.isZeroLong reports as zero makes no request, so the view's read()
        // is not called.
        if (ValueUtils.isZeroLong(id)) {
            return;
        }
        SetCommonByUserIdForm data = new SetCommonByUserIdForm();
        data.setId(id);
        mModel.markRead(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<CommonSubject>(mErrorHandler) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        // The debug line names this presenter through getTag before the view is
                        // told the item was read.
                        AppLogger.logDebug("已读请求成功:" + QuestionDetailPresenter2.this.getTag());
                        mRootView.read();

                    }
                });
    }

    /**
     * needHandle and position are not sent to the server; they only go back, unchanged, to
     * onAnswerFailed.
     */
    public void submitAnswer(ResqAnswerOneForm data,Boolean needHandle,int position) {
        mModel.getAnswer(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<AnswerOneSubject>(mErrorHandler) {
                    @Override
                    public void onNext(AnswerOneSubject subject) {
                        mRootView.showAnswer(subject.answer, subject.nextIds);

                    }

                    @Override
                    public void onError(Throwable e) {
                  mRootView.onAnswerFailed(needHandle,position);
                    }
                });
    }

    /**
     * Works like submitAnswer, but the response also carries the question, which is shown together
     * with the answer.
     */
    public void submitAnswerWithQuestion(ResqAnswerOneForm data,Boolean needHandle,int position) {
        mModel.getAnswerWithQuestion(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultErrorObserver<AnswerOneSubject>(mErrorHandler) {
                    @Override
                    public void onNext(AnswerOneSubject subject) {
                        mRootView.showQuestionAndAnswer(subject.getQuestion(),subject.answer, subject.nextIds);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onAnswerFailed(needHandle,position);
                    }
                });
    }


    /**
     * 加载问题和回答
     */
    public void loadQuestionThenAnswer(Long r_id, ResqAnswerOneForm data,Boolean needHandle,int position) {
        // The question is fetched on io, shown on the main thread, and then the answer is fetched
        // on io and shown on the main thread; a failure in either request ends in the single error
        // handler below.
        mModel.getQuestion(r_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<QuestionEntity>() {
                    @Override
                    public void accept(QuestionEntity questionEntity) {
                        // This runs before flatMap starts the answer request, so if the answer
                        // request fails, the question stays on screen.
                        mRootView.showQuestion(questionEntity);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<QuestionEntity, ObservableSource<AnswerOneSubject>>() {
                    @Override
                    public ObservableSource<AnswerOneSubject> apply(QuestionEntity questionEntity) {
                        // The question entity is not used; the answer request is built from data
                        // alone, once for each question emitted.
                        return mModel.getAnswer(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AnswerOneSubject>() {
                            @Override
                            public void accept(AnswerOneSubject subject) {
                                mRootView.showAnswer(subject.answer, subject.nextIds);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // The error handler gets errors from both the question request and the
                            // answer request, and gives back the caller's needHandle and position.
                            mRootView.onAnswerFailed(needHandle,position);
                        }
                );
    }

    /**
     * Both outcomes report the yes/no value from the form; on failure the stack trace is printed
     * first.
     */
    public void updateAgreement(AgreeForm data) {
        addDispose(mModel.updateAgreement(data)
                .subscribe(s -> {
                            handleAnswerSuccess(data, s);
                        },
                        e -> {
                            handleAnswerError(data, e);
                        }));
    }

    private void handleAnswerSuccess(AgreeForm data, CommonSubject s) throws Throwable {
        mRootView.onUpdateAgreementSuccess(data.getYesOrNo());
    }

    private void handleAnswerError(AgreeForm data, Throwable e) throws Throwable {
        e.printStackTrace();
        mRootView.onUpdateAgreementFailed(data.getYesOrNo());
    }

    /**
     * Makes answerId the answer the next requests are about; SingleAnswerDetailActivity calls it
     * on every page turn before it builds the request form.
     */
    public void loadAnswer(Long answerId) {
        setId(answerId);
    }

    /** The answer on screen, as loadAnswer set it. */
    public Long getAnswerId() {
        return getId();
    }

    /** Names this presenter in log lines: its answer id. */
    public String getTag() {
        return "answer " + getId();
    }
}
