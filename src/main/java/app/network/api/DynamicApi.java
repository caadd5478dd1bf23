/*
 * Retrofit declaration of one GET whose string parameters go into the URL query; the parameter is
 * typed HashMap, so callers must pass that class, not any Map.
 */
package app.network.api;

import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DynamicApi {
    @GET("dynamic/list/listOneSelf")
    Observable<BaseResponse<CommonListSubject<DynamicEntity>>> fetchOwnDynamics(@QueryMap HashMap<String, String> params);
}
