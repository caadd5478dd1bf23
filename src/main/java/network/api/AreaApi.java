/*
 * Declares Retrofit endpoints, each returning an RxJava Observable that wraps a BaseResponse. One
 * is a GET that queries area info. The other is a multipart POST that saves user settings, where
 * each map entry becomes one part named by its key. Callers must therefore build the RequestBody
 * values before the call.
 */
package network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * getAreaInfo takes no arguments; saveSetting posts an RequestBody-valued map.
 */
public interface AreaApi {
    @GET("areainfo/query")
    Observable<BaseResponse<AreaInfoEntity>> getAreaInfo();

    //----------------保存用户设置----------------
    @POST("ut/setting")
    @Multipart
    Observable<BaseResponse<CommonSubject>> saveSetting(@PartMap Map<String, RequestBody> params);

}
