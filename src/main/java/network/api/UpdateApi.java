/*
 * Declares one Retrofit GET that checks for an app update. It sends the version and the device
 * info as two query parameters and returns a CheckUpdateSubject.
 */
package network.api;

import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
    //检查升级
    @GET("update/check")
    Observable<BaseResponse<CheckUpdateSubject>> checkUpdate(@Query("version") String version, @Query("deviceInfo") String deviceInfo);
}
