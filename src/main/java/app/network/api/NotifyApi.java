/*
 * Retrofit declaration of one multipart POST to notify/read; each map entry becomes a form part,
 * so values must already be RequestBody objects.
 */
package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface NotifyApi {
    @Multipart
    @POST("notify/read")
    Observable<BaseResponse<CommonSubject>> markNotifyRead(@PartMap Map<String, RequestBody> params);
}
