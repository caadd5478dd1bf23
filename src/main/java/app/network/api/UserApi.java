/*
 * Retrofit declarations for user profile, relation and nearby queries. Reads are GETs with string
 * query maps or a single userId; writes are multipart POSTs of RequestBody maps that return a
 * CommonSubject status, while fetchAvatars alone posts one JSON body. Every call returns an RxJava
 * Observable of BaseResponse, so nothing is sent until it is subscribed.
 */
package app.network.api;

import com.mivano.p7i.common.dataobject.net.AvatarEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;

public interface UserApi {
    /**
     * Returns the same element type as FollowApi's list calls, but from a different path.
     */
    @GET("user/query/follow")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowingUsers(@QueryMap Map<String, String> params);

    /**
     * update, updateWall, updateAliPay and invite all take RequestBody maps and return only a
     * CommonSubject.
     */
    @Multipart
    @POST("user/update")
    Observable<BaseResponse<CommonSubject>> updateUser(@PartMap Map<String, RequestBody> params);

    /**
     * Multipart like updateUser; each map key becomes a part name, so keys must match what the
     * server reads.
     */
    @Multipart
    @POST("user/updateWall")
    Observable<BaseResponse<CommonSubject>> updateWall(@PartMap Map<String, RequestBody> params);

    /**
     * Returns UserInfo2InviteEntity pages, unlike fetchFollowingUsers, although both take a plain
     * string query map.
     */
    @GET("user/query/invite")
    Observable<BaseResponse<CommonListSubject<UserInfo2InviteEntity>>> fetchInvitingUsers(@QueryMap Map<String, String> params);

    @Multipart
    @POST("user/updateAliPay")
    Observable<BaseResponse<CommonSubject>> updateAlipay(@PartMap Map<String, RequestBody> params);

    /**
     * This is the only write here that sends a single RequestBody body instead of a parameter map. The
     * header strings declare JSON for both request and response, so the body must be JSON.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/getAvatars")
    Observable<BaseResponse<CommonListSubject<AvatarEntity>>> fetchAvatars(@Body RequestBody body);

    @Multipart
    @POST("user/invite")
    Observable<BaseResponse<CommonSubject>> inviteUser(@PartMap Map<String, RequestBody> params);

    /**
     * Nullable allows a null userId; Retrofit omits a Query parameter whose value is null, so the
     * request is then sent without userId.
     */
    @GET("user/getUserInfo")
    Observable<BaseResponse<SingleUserInfoEntity>> fetchUserInfo(@Nullable @Query("userId") Long userId);

    /**
     * Another string query map read; each entry becomes one URL parameter and the users come back
     * wrapped in a CommonListSubject.
     */
    @GET("user/getNearBy")
    Observable<BaseResponse<CommonListSubject<NearByUserEntity>>> fetchNearbyUsers(@QueryMap Map<String, String> params);
}
