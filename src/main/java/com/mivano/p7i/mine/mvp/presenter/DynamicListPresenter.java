/*
 * Loads a user's dynamic entries page by page and gives each page to the view, newest first.
 * Parameters go to the model as strings. The request runs on the RxJava io scheduler, results
 * arrive on the Android main thread, and the subscription is bound to the view's lifecycle.
 */
package com.mivano.p7i.mine.mvp.presenter;

import com.google.common.collect.Ordering;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;
import app.mvp.contract.DynamicContract;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

public class DynamicListPresenter extends BasePresenter<DynamicContract.DynamicModel, DynamicContract.DynamicView> {

    @Inject
    public DynamicListPresenter(DynamicContract.DynamicModel model) {
        super(model);
    }

    /**
     * Returns a new list ordered by feedTime, largest first, because the comparator swaps its
     * arguments: times 100, 300, 200 come out as 300, 200, 100. A list that ValueUtils reports as
     * empty is returned as is. Each page is sorted on its own, so an added page is not merged with
     * earlier ones.
     */
    private List<DynamicEntity> sortByFeedTime(List<DynamicEntity> rows) {
        if (ValueUtils.isEmptyList(rows)) {
            return rows;
        }
        return new Ordering<DynamicEntity>() {
            @Override
            public int compare(DynamicEntity o1, DynamicEntity o2) {
                return Long.compare(o2.getFeedTime(), o1.getFeedTime());
            }
        }.sortedCopy(rows);
    }

    public void loadDynamics(Long userId) {
        // A zero user id stands for the signed-in user, whose id is taken from UserSession.
        if (ValueUtils.isZeroLong(userId)) {
            userId = UserSession.getUserId();
        }

        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("page", String.valueOf(page));
        extraParams.put("rows", String.valueOf(rows));
        extraParams.put("userId", String.valueOf(userId));

        model.fetchDynamicList(extraParams)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<DynamicEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<DynamicEntity> subject) {
                        // This checks resultSize, and a zero value stops further paging. The page
                        // then still goes to the view.
                        if (subject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        if (page == 1) {
                            view.showDynamics(sortByFeedTime(subject.rows));
                        } else {
                            view.appendDynamics(sortByFeedTime(subject.rows));
                        }
                    }
                });
    }
}
