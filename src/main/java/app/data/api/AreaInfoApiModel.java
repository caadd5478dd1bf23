/*
 * Loads one page of the system list through LoginApi and routes it through the RxCache obtained
 * from CacheManager, with one cache entry per page. fetchPageData builds the request observable
 * when it is called. flatMap then hands it to loadAreaInfoCached, which composes the cache
 * transformer onto it and casts each cached wrapper back to BaseResponse.
 */
package app.data.api;

import com.mivano.mvpmamba.net.base.CacheManager;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.SimpleContract;
import network.api.LoginApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class AreaInfoApiModel extends BaseMvpModel implements SimpleContract.SimpleModel {
    @Override
    public Observable<BaseResponse> fetchPageData(int page, boolean isRefresh) {

        // Calls CommonRetrofitServiceManager directly rather than createService, and skips wrapRequest
        // before the cache step.
        return Observable.just(CommonRetrofitServiceManager.getInstance().create(LoginApi.class).getSystemList(page))
                .flatMap(baseResponseSingle -> AreaInfoApiModel
                        .loadAreaInfoCached(baseResponseSingle, page));
    }

    /**
     * If the wrapped value is not a BaseResponse, the cast throws ClassCastException inside map,
     * and the stream reports it through onError.
     */
    private static BaseResponse extractBaseResponse(com.zchu.rxcache.data.a_2 response) throws Throwable {
        return (BaseResponse) response.a();
    }

    private static ObservableSource<BaseResponse> loadAreaInfoCached(Observable<BaseResponse> baseResponseSingle, int page) throws Throwable {

        // The key is the page number, so each page has its own cache entry.
        String key = String.valueOf(page);
        return baseResponseSingle.compose(CacheManager
                        .getInstance()
                        .getRxCache()
                        .r(key, AreaInfoEntity.class, com.zchu.rxcache.stategy.b_2.e(60000L)))
                .map(AreaInfoApiModel::extractBaseResponse);
    }
}
