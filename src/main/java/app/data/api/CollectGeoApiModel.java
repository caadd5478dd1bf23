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

import io.reactivex.rxjava3.core.I_2;
import io.reactivex.rxjava3.core.N_2;

public class CollectGeoApiModel extends BaseMvpModel implements CollectGeoContract.CollectGeoModel {
    @Override
    public I_2<CollectGeoEntityList> fetchCollectGeoList(GetCollectGeoForm form) {
        // This request skips wrapRequest. The mapped request goes straight to the cache step
        // through B3 and s2.
        return I_2.B3(this.createService(CollectService.class)
                        .getCollectGeoList(toMap(form))
                        .R3(new ResponseDataMapper<>()))
                .s2(collectGeoEntityListSingle -> CollectGeoApiModel
                        .loadCollectGeoCached(form, collectGeoEntityListSingle));
    }

    @Override
    public I_2<CommonSubject> deleteCollect(DelCommonForm form) {
        // Unlike the list fetch, deletion is wrapped and is not cached.
        return this.wrapRequest(this.createService(CollectService.class).deleteCollect(toBodyMap(toMap(form))))
                .R3(new ResponseDataMapper<>());
    }

    /**
     * A cached value that is not a CollectGeoEntityList throws ClassCastException here.
     */
    private static CollectGeoEntityList extractCollectGeo(com.zchu.rxcache.data.a_2 response) throws Throwable {
        return (CollectGeoEntityList) response.a();
    }

    private static N_2<CollectGeoEntityList> loadCollectGeoCached(GetCollectGeoForm form, I_2<CollectGeoEntityList> collectGeoEntityListSingle) throws Throwable {
        // The key is the page as text, so each page has its own cache entry. A null page throws
        // NullPointerException.
        String key = form.getPage().toString();
        return collectGeoEntityListSingle.s0(CacheManager
                        .getInstance()
                        .getRxCache()
                        .r(key, CollectGeoEntityList.class, com.zchu.rxcache.stategy.b_2.e(60000L)))
                .R3(CollectGeoApiModel::extractCollectGeo);
    }

}
