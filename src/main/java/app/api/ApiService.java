/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the decoded reply. The multipart POST methods take a PartMap whose keys become form part names,
 * so callers must build each value as a RequestBody. Server replies come wrapped in BaseResponse.
 */
package app.api;

import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ConfigEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the Retrofit base URL; the reverse-geocoding GET uses an absolute
 * URL instead, passes its options as query parameters and yields an untyped Object.
 */
public interface ApiService {
    /**
     * 百度地图逆地址解析
     */
    @GET("http://api.map.baidu.com/reverse_geocoding/v3/")
    Observable<Object> reverseGeocode(@QueryMap Map<String, String> options);

    /**
     * 记录上传
     */
    @Multipart
    @POST("ut/record")
    Observable<BaseResponse<CommonSubject>> uploadRecord(@PartMap Map<String, RequestBody> params);

    /**
     * 用户反馈
     */
    @Multipart
    @POST("feedback/feedback")
    Observable<BaseResponse<CommonSubject>> submitFeedback(@PartMap Map<String, RequestBody> params);

    /**
     * 检查用户相关信息
     */
    @Multipart
    @POST("ut/check")
    Observable<BaseResponse<CheckUserInfoSubject>> checkUserInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 推送信息上报
     */
    @Multipart
    @POST("push/post")
    Observable<BaseResponse<CommonSubject>> postPush(@PartMap Map<String, RequestBody> params);

    /**
     * 获取服务器配置
     */
    @GET("config/getConfig")
    Observable<BaseResponse<CommonListSubject<ConfigEntity>>> getConfig();
}
