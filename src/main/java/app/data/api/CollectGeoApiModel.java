/*
 * Fetches pages of collected locations through a per-page cache and deletes collected items.
 * fetchCollectGeoList applies ResponseDataMapper to the raw service call. loadCollectGeoCached
 * then composes the RxCache transformer, keyed by the form's page, and casts each cached wrapper
 * back to CollectGeoEntityList. deleteCollect posts a DelCommonForm body through wrapRequest.
 */
package app.data.api;

import app.contract2.CollectGeoContract;

import com.mivano.mvpmamba.net.base.CacheManager;
import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.home.mvp.model.api.subject.CollectGeoEntityList;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import collect.CollectService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class CollectGeoApiModel extends BaseMvpModel implements CollectGeoContract.CollectGeoModel {
    @Override
    public Observable<CollectGeoEntityList> fetchCollectGeoList(GetCollectGeoForm form) {
        // The list path does not pass through wrapRequest. The mapped observable is emitted by
        // just, not yet subscribed, so that flatMap can attach the cache step before anything
        // runs.
        return Observable.just(this.createService(CollectService.class)
                        .getCollectGeoList(toMap(form))
                        .map(new ResponseDataMapper<>()))
                .flatMap(collectGeoEntityListSingle -> CollectGeoApiModel
                        .loadCollectGeoCached(form, collectGeoEntityListSingle));
    }

    @Override
    public Observable<CommonSubject> deleteCollect(DelCommonForm form) {
        return this.wrapRequest(this.createService(CollectService.class).deleteCollect(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    private static CollectGeoEntityList extractCollectGeo(com.zchu.rxcache.data.a_2 response) throws Throwable {
        return (CollectGeoEntityList) response.a();
    }

    private static ObservableSource<CollectGeoEntityList> loadCollectGeoCached(GetCollectGeoForm form, Observable<CollectGeoEntityList> collectGeoEntityListSingle) throws Throwable {
        // Page 3 gives the key "3". A null page throws NullPointerException here, and flatMap
        // delivers it as onError.
        String key = form.getPage().toString();
        return collectGeoEntityListSingle.compose(CacheManager
                        .getInstance()
                        .getRxCache()
                        .r(key, CollectGeoEntityList.class, com.zchu.rxcache.stategy.b_2.e(60000L)))
                .map(CollectGeoApiModel::extractCollectGeo);
    }

}
