/*
 * Lists reasons and submits a reason form through ReasonApi. listReasonPage returns the page as it
 * is fetched. fetchReasonList calls the same listReasons endpoint, keeps only the rows, and passes
 * them through the RxCache entry "1" before emitting them. submitReason turns the form into
 * parameters and then a request body.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.mvpmamba.net.base.CacheManager;

import app.mvp.contract2.ReasonSubmitContract;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import com.google.common.reflect.TypeToken;

public class ReasonListModel extends BaseMvpModel implements ReasonSubmitContract.ReasonSubmitModel {
    @Override
    public Observable<CommonListSubject<ReasonEntity>> listReasonPage() {
        // listReasons is also the source that fetchReasonList caches below, so both methods read
        // the same endpoint in different shapes.
        return wrapObservable(obtainService(remote.ReasonApi.class).listReasons()
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<CommonSubject> submitReason(SetReasonForm form) {
        return wrapObservable(obtainService(remote.ReasonApi.class).submitReason(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<List<ReasonEntity>> fetchReasonList() {
        // Same pipeline as ReasonQuestionModel.fetchReasonList. It shares cache key "1" and the
        // element type with OrderReasonModel.
        return Observable.just(obtainService(remote.ReasonApi.class)
                        .listReasons()
                        .map(new ResponseDataMapper<>())
                        .map(new Function<CommonListSubject<ReasonEntity>, List<ReasonEntity>>() {
                    @Override
                    public List<ReasonEntity> apply(CommonListSubject<ReasonEntity> reasonListSubject) throws Exception {
                        // The rows are taken as they are, so an empty page yields an empty list. A
                        // null rows field makes map throw a NullPointerException.
                        return reasonListSubject.rows;
                    }
                }))
                .flatMap(reasons -> fetchCachedReasons(reasons));
    }

    // Passes the reason list through the RxCache entry "1" and unwraps the cached data.
    private ObservableSource fetchCachedReasons(Observable<List<ReasonEntity>> reasons) throws Throwable {
        // 10 * 1000 is 10000, one sixth of the 60000 OrderReasonModel passes for key "1".
        return reasons.compose(CacheManager.getInstance().getRxCache()
                        .r("1", new TypeToken<List<ReasonEntity>>() {
                                    }.getType(),
                                com.zchu.rxcache.stategy.b_2.e(10 * 1000)))
                .map(response -> unwrapList(response));
    }

    private static List unwrapList(final com.zchu.rxcache.data.a_2 response) throws Throwable {
        // The raw casts here and on fetchCachedReasons leave the List<ReasonEntity> type unchecked
        // until callers actually read the elements.
        return (List) response.a();
    }
}
