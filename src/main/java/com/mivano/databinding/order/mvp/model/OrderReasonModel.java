/*
 * Supplies reason data for adoption and submits adopt forms. listReasonPage fetches adopt reasons
 * as a typed page. fetchReasonList fetches the general reason list, keeps its rows, and routes
 * them through the RxCache entry "1". submitAdopt posts the form the same way AdoptOrderModel
 * does. Of the three methods, only fetchReasonList bypasses wrapObservable.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.mvpmamba.net.base.CacheManager;

import app.mvp.contract2.AdoptReasonContract;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import com.google.common.reflect.TypeToken;

public class OrderReasonModel extends BaseMvpModel implements AdoptReasonContract.AdoptReasonModel {
    @Override
    public Observable<CommonListSubject<ReasonEntity>> listReasonPage() {
        return wrapObservable(obtainService(remote.ReasonApi.class).listAdoptReasons()
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<List<ReasonEntity>> fetchReasonList() {
        // Observable.just emits the request pipeline as a single item without subscribing to it.
        // flatMap subscribes to it only after fetchCachedReasons has composed the cache step onto
        // it.
        return Observable.just(obtainService(remote.ReasonApi.class)
                        .listReasons()
                        .map(new ResponseDataMapper<>())
                        .map(new Function<CommonListSubject<ReasonEntity>, List<ReasonEntity>>() {
                    @Override
                    public List<ReasonEntity> apply(CommonListSubject<ReasonEntity> reasonListSubject) throws Exception {
                        // Only the rows are kept, and any other fields of the list subject are
                        // dropped. A null rows field makes map fail with a NullPointerException,
                        // since RxJava forbids null values.
                        return reasonListSubject.rows;
                    }
                }))
                .flatMap(reasons -> fetchCachedReasons(reasons));
    }

    // Passes the reason list through the RxCache entry "1" and unwraps the cached data.
    private ObservableSource fetchCachedReasons(Observable<List<ReasonEntity>> reasons) throws Throwable {
        // ReasonListModel passes the same key "1" with the same element type to the same
        // CacheManager instance, so both classes work on one cache entry.
        return reasons.compose(CacheManager.getInstance().getRxCache()
                        .r("1", new TypeToken<List<ReasonEntity>>() {
                                    }.getType(),
                                com.zchu.rxcache.stategy.b_2.e(60 * 1000)))
                .map(response -> unwrapList(response));
    }

    private static List unwrapList(final com.zchu.rxcache.data.a_2 response) throws Throwable {
        // The raw cast drops the element type, so the List<ReasonEntity> seen by callers is only
        // unchecked through the raw flatMap result.
        return (List) response.a();
    }

    @Override
    public Observable<CommonSubject> submitAdopt(SetAdoptForm form) {
        return wrapObservable(obtainService(remote.OrderApi.class).submitAdopt(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }
}
