/*
 * Loads pages of DynamicEntity items through the injected API and hands each page to the view,
 * sorted newest first by feed time. loadFeed builds its page and rows parameters from the paging
 * state inherited from BasePresenter, so callers must set the page (reset or advance it) before
 * calling. The request runs on an IO thread and its results arrive on the Android main thread. The
 * view's loading indicator is hidden when the request ends, whether it succeeded or failed. Page 1
 * replaces the view's list, later pages are appended, and an empty result marks the paging state
 * as having no more data.
 */
package com.mivano.p7i.circle.mvp.presenter;

import com.google.common.collect.Ordering;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.DynamicFeedContract.DynamicFeedApi;
import contract.DynamicFeedContract.DynamicFeedView;
import app.error.DefaultErrorObserver;

public class DynamicFeedPresenter extends BasePresenter<DynamicFeedApi, DynamicFeedView> {
    @Inject
    public DynamicFeedPresenter(DynamicFeedApi api) {
        super(api);
    }


    /**
     * Returns a new list ordered by descending feed time and leaves the input list unchanged.
     * Example: feed times 100, 300, 200 come back as 300, 200, 100. When ValueUtils reports the
     * list empty, the same list is returned as is.
     */
    private List<DynamicEntity> sortByFeedTime(List<DynamicEntity> dynamicEntities){
        if(ValueUtils.isEmptyList(dynamicEntities)){
            return dynamicEntities;
        }
        return  new Ordering<DynamicEntity>() {
            @Override
            public int compare(DynamicEntity dynamicEntity, DynamicEntity t1) {

                // The arguments are swapped compared with an ascending compare, which puts larger
                // (newer) feed times first. Long.compare avoids the overflow that subtracting two
                // longs could cause.
                return Long.compare(t1.getFeedTime(),dynamicEntity.getFeedTime());
            }
        }.sortedCopy(dynamicEntities);
    }

    /**
     * Used as the doFinally action, so it runs whether the request completes, fails or is
     * disposed.
     */
    private void onRefreshDone() throws Throwable {
        view.hideLoading();
    }

    public void loadFeed(){
        // page and pageSize come from BasePresenter, and the server receives them as strings under
        // "page" and "rows".
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(pageSize));
        model
                .getDynamicList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onRefreshDone)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<DynamicEntity>>(errorHandler) {
                    @Override
                    public void onNext(CommonListSubject<DynamicEntity> dynamicSubject) {
                        // A result size of zero stops further load-more requests, but the rows are
                        // still passed on below.
                        if (dynamicSubject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // 将数据按照时间的顺序进行排序
                        if (page == 1) {
                            // Page 1 replaces the list and any later page is appended. Each page
                            // is sorted on its own, so the order is newest first only within a
                            // page.
                            view.showDynamicList(sortByFeedTime(dynamicSubject.rows));
                        } else {
                            view.appendDynamicList(sortByFeedTime(dynamicSubject.rows));
                        }
                    }
                });
    }
}
