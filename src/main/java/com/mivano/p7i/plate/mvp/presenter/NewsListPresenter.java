/*
 * Loads one page of hot-sorted news for an area and routes it to the view: page 1 replaces the
 * shown list and later pages append to it. The page number and no-more flag live in the base
 * presenter, and the loading indicator is hidden once the request ends.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.NewsListContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.common.constant.type.QuestionSortType;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.error.DefaultErrorObserver;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NewsListPresenter extends BasePresenter<NewsListContract.Model, NewsListContract.View> {

    @Inject
    public NewsListPresenter(NewsListContract.Model model) {
        super(model);
    }

    public void loadNews(String areaCode) {
        Map<String, String> queryMap = new HashMap<>();
        // pageNum comes from the base presenter and is sent as text, e.g. pageNum 3 becomes "3",
        // with 10 rows asked per page.
        queryMap.put("page", String.valueOf(pageNum));
        queryMap.put("rows", "10");
        queryMap.put("areaCode", areaCode);
        queryMap.put("sortType", QuestionSortType.HOT.getCode().toString());

        model.fetchNews(queryMap)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doFinally(this::hideLoading)
             .compose(LifecycleUtils.bindToLifecycle(view))
             .subscribe(new DefaultErrorObserver<CommonListSubject<NewsEntity>>(context) {
                 @Override public void onNext(CommonListSubject<NewsEntity> listSubject) {
                     // 回调通知上层，是否到达列表尾部
                     if (listSubject.resultSize == 0) {
                         setNoMoreData(true);
                     }
                     // Only page 1 replaces the list and any other page is appended, so a refresh
                     // must bring pageNum back to 1 before calling.
                     if (pageNum == 1) {
                         view.showRefreshedNews(listSubject.rows);
                     } else {
                         view.showMoreNews(listSubject.rows);
                     }
                 }
             });
    }

    private void hideLoading() throws Throwable {
        view.hideLoading();
    }
}
