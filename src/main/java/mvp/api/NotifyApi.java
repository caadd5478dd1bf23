package mvp.api;

import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * The message tab's notification endpoints (the same paths as network.api.NotifyApi), under the
 * names the message repositories call.
 */
public interface NotifyApi {
    //消息列表
    @GET("notify/list")
    Observable<BaseResponse<CommonListSubject<NotifyEntity>>> getNotifyList(@QueryMap Map<String, String> params);

    //获取未读消息数
    @GET("notify/getUnReadNum")
    Observable<BaseResponse<MsgNotifyUnReadNumSubject>> getUnReadNum();

    /*全部已读*/
    @POST("notify/read/all")
    Observable<BaseResponse<CommonSubject>> markAllNotifyRead();

    //@通知
    @GET("notify/list/at")
    Observable<BaseResponse<CommonListSubject<NotifyAtMeEntity>>> getAtMeList(@QueryMap Map<String, String> params);

    //user关注动态的通知
    @GET("notify/list/user")
    Observable<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> getFollowList(@QueryMap Map<String, String> params);

    //现场附近的问题通知
    @GET("notify/list/nearQuestion")
    Observable<BaseResponse<CommonListSubject<NotifyNearQuestionEntity>>> getNearQuestionList(@QueryMap Map<String, String> params);

    //收到关于自己评论的通知
    @GET("notify/list/comment")
    Observable<BaseResponse<CommonListSubject<NotifyCommentEntity>>> getCommentList(@QueryMap Map<String, String> params);

    //邀请回答的通知
    @GET("notify/list/invite")
    Observable<BaseResponse<CommonListSubject<NotifyInviteEntity>>> getInviteList(@QueryMap Map<String, String> params);

    //新成就通知(Normal): the history of achievements
    @GET("notify/list/newAchievementNormal")
    Observable<BaseResponse<CommonListSubject<AchievementEntity>>> getAchievementList(@QueryMap Map<String, String> params);

    //新成就通知(Geo): the place achievements
    @GET("notify/list/newAchievementGeo")
    Observable<BaseResponse<CommonListSubject<AchievementEntity>>> getAchievementPageList(@QueryMap Map<String, String> params);

    //动态->赞成和有用的消息列表
    @GET("notify/list/au")
    Observable<BaseResponse<CommonListSubject<NotifyAUEntity>>> getAUList(@QueryMap Map<String, String> params);

    //新回答的通知
    @GET("notify/list/newAnswer")
    Observable<BaseResponse<CommonListSubject<NewAnswerEntity>>> getNewAnswerList(@QueryMap Map<String, String> params);

    //好问题的通知
    @GET("notify/list/goodQuestion")
    Observable<BaseResponse<CommonListSubject<NotifyGoodQuestionEntity>>> getGoodQuestionList(@QueryMap Map<String, String> params);

    /*通知已读*/
    @Multipart
    @POST("notify/read")
    Observable<BaseResponse<CommonSubject>> markRead(@PartMap Map<String, RequestBody> params);

    /*全部子通知已读*/
    @Multipart
    @POST("notify/read/child/all")
    Observable<BaseResponse<CommonSubject>> markAllCategoryRead(@PartMap Map<String, RequestBody> params);
}
