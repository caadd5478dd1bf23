/*
 * Retrofit declarations for one follow write and four user lists. The write is a multipart POST
 * from a RequestBody map; the lists are GETs from string query maps, three returning
 * UserInfo2FollowEntity pages and one UserInfo2InviteEntity pages. Each returns an RxJava
 * Observable, so a request goes out only when subscribed.
 */
package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface FollowApi {
    /**
     * Values are RequestBody objects, unlike the string maps of the list calls below, so each value must
     * be built as RequestBody first.
     */
    @Multipart
    @POST("followPeople/follow")
    Observable<BaseResponse<CommonSubject>> postFollow(@PartMap Map<String, RequestBody> params);

    /**
     * Same element type as the followee and follower lists, so one renderer can show all three;
     * only the path differs.
     */
    @GET("followPeople/list4Follow")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowList(@QueryMap Map<String, String> params);

    /**
     * The only list here that yields UserInfo2InviteEntity, so its rows cannot go through the
     * follow-entity renderer.
     */
    @GET("followPeople/list4Invite")
    Observable<BaseResponse<CommonListSubject<UserInfo2InviteEntity>>> fetchInviteList(@QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value.
     */
    @GET("followPeople/list/followee")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFolloweeList(@QueryMap Map<String, String> params);

    /**
     * Same shape as the followee call; only the path selects which side of the relation comes
     * back.
     */
    @GET("followPeople/list/follower")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowerList(@QueryMap Map<String, String> params);
}
