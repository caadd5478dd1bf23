package avatar;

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

/**
 * User search for the follow and invite pickers (GetFollowForm: page, rows, keyword, invitePostId)
 * and sending an invitation to answer (SetInviteForm); the same endpoints as UserApi's user/query
 * and user/invite calls.
 */
public interface AvatarApi {

    @GET("user/query/follow")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> getFollowUserList(@QueryMap Map<String, String> params);

    @GET("user/query/invite")
    Observable<BaseResponse<CommonListSubject<UserInfo2InviteEntity>>> getInviteUserList(@QueryMap Map<String, String> params);

    @Multipart
    @POST("user/invite")
    Observable<BaseResponse<CommonSubject>> sendInvite(@PartMap Map<String, RequestBody> params);
}
