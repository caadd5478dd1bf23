/*
 * Requests one page of RecommendEntity items using the page and rows values from the paging state
 * in BasePresenter. The request runs on an IO thread and its results are delivered on the main
 * thread. Page 1 replaces the view's list, later pages are appended, and a zero result size marks
 * that there is no more data. Failures go to the view's onLoadError, and this presenter never
 * shows or hides a loading indicator.
 */
package com.mivano.p7i.circle.mvp.presenter;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import contract.RecommendContract.RecommendApi;
import contract.RecommendContract.RecommendView;
import app.error.DefaultErrorObserver;

/**
 * 推荐列表的Presenter
 */
public class RecommendPresenter extends BasePresenter<RecommendApi, RecommendView> {

    @Inject
    public RecommendPresenter(RecommendApi recommendApi) {
        super(recommendApi);
    }


    /**
     * Callers must set the page first (reset for a refresh, advanced for load-more), because it is
     * read when the parameters are built.
     */
    public void loadRecommend() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(pageSize));
        model.getRecommendList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<RecommendEntity>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Overrides the inherited error handling, so the view alone decides how a
                        // failed load is shown.
                        view.onLoadError(e);
                    }

                    @Override
                    public void onNext(CommonListSubject<RecommendEntity> recommendSubject) {
                        if (recommendSubject.resultSize == 0) {
                            // Zero rows ends further paging, but the empty list is still handed to
                            // the view below.
                            setNoMoreData(true);
                        }
                        if (page == 1) {
                            view.showRecommendList(recommendSubject.rows);
                        } else {
                            view.appendRecommendList(recommendSubject.rows);
                        }
                    }
                });
    }
}
