/*
 * Retrofit interface with a single multipart login call, used by the user-switch screen.
 */
package com.mivano.p7i.debug;

import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.Multipart;

public interface LoginApi {

    /**
     * The path is relative to the base URL of the Retrofit instance from
     * CommonRetrofitServiceManager; each PartMap entry becomes one form part.
     */
    @POST("auth/loginRobot")
    @Multipart
    Observable<BaseResponse<LoginEntity>> login(@PartMap Map<String, RequestBody> params);

}
