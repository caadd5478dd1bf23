/*
 * Declares Retrofit endpoints for sign-in, robot sign-in, sending an SMS, looking up a system list
 * and logging out. Each one returns an RxJava Observable of a BaseResponse. The multipart calls
 * send each map entry as a part named by its key, so callers wrap their values as RequestBody
 * first. getSystemList passes its id as a query parameter and returns a raw BaseResponse with no
 * typed payload.
 */
package network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.SmsEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * login, loginRobot and sendSms take RequestBody-valued maps; logout takes no arguments.
 */
public interface LoginApi {


    //----------------登录注册相关----------------
    @POST("auth/login")
    @Multipart
    Observable<BaseResponse<LoginEntity>> login(@PartMap Map<String, RequestBody> params);
    /**
     * This uses the same multipart form and the same LoginEntity result as login, but a different
     * path.
     */
    @POST("auth/loginRobot")
    @Multipart
    Observable<BaseResponse<LoginEntity>> loginRobot(@PartMap Map<String, RequestBody> params);
    /**
     * Its payload is an SmsEntity rather than a login entity.
     */
    @POST("sms/send")
    @Multipart
    Observable<BaseResponse<SmsEntity>> sendSms(@PartMap Map<String, RequestBody> params);
    /*获取系统列表*/
    @GET("sys/list")
    Observable<BaseResponse> getSystemList(@Query("id")int id);

    /**
     * This POST sends no body or parameters, unlike the multipart POSTs above it.
     */
    @POST("auth/logout")
    Observable<BaseResponse<CommonSubject>> logout();




}
