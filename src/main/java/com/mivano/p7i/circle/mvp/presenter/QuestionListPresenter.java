/*
 * Loads question lists through the injected API using cursor paging. While a load-more is in
 * progress, the last nextPageValue from the server is added to the request; otherwise it is
 * removed so the query starts over. The view's loading indicator is shown when the request is
 * subscribed and hidden when it ends, which also clears the loading-more flag. Page 1 replaces the
 * view's list, later pages are appended, and errors go to the view's showError.
 */
package com.mivano.p7i.circle.mvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import contract.QuestionContract.QuestionApi;
import contract.QuestionContract.QuestionView;
import io.reactivex.rxjava3.functions.Consumer;
import app.error.DefaultErrorObserver;

public class QuestionListPresenter extends BasePresenter<QuestionApi, QuestionView> {

    @Inject
    public QuestionListPresenter(QuestionApi questionApi) {
        super(questionApi);
    }

    /**
     * Changes the caller's map in place, so the same map can be passed on every call and carries
     * the cursor only while loading more. Callers set loading-more and advance the page before
     * calling.
     */
    public void loadQuestions(Map<String, String> params) {
        if (isLoadingMore()) {
            params.put("nextPageValue", nextPageValue);
        }else{
            params.remove("nextPageValue");
        }
        model
                .getNearbyQuestions(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Runs on the thread that calls loadQuestions, because subscribeOn signals
                        // the subscription before it moves the work to the IO scheduler.
                        view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onRefreshEnd)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<ESPagerListSubject<QuestionEntity>>(errorHandler) {
                    @Override
                    public void onNext(ESPagerListSubject<QuestionEntity> subject) {
                        // An empty or missing cursor keeps the previous nextPageValue instead of
                        // clearing it.
                        if (!StringUtils.isEmpty(subject.nextPageValue)) {
                            nextPageValue = subject.nextPageValue;
                        }
                        if (subject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        if (page == 1) {
                            view.showQuestionList(subject.rows);
                        } else {
                            view.appendQuestionList(subject.rows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });

    }



    /**
     * Clearing the loading-more flag here means the next loadQuestions call drops nextPageValue
     * unless the caller starts loading more again.
     */
    private  void  onRefreshEnd()throws  Throwable{
        view.hideLoading();
        setLoadingMore(false);
    }

}
