package network.api;

import com.mivano.p7i.common.mvp.subject.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.message.mvp.model.api.subject.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyAUEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyAtMeEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyCommentEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.u_2;

/**
 * Every list route shares one shape: a String-valued map in, a CommonListSubject of that route's
 * entity out.
 */
public interface NotifyApi {
    //消息列表
    @f_2("notify/list")
    I_2<BaseResponse<CommonListSubject<NotifyEntity>>> getNotifyList(@u_2 Map<String, String> params);
    //好问题的通知
    @f_2("notify/list/goodQuestion")
    I_2<BaseResponse<CommonListSubject<NotifyGoodQuestionEntity>>> getGoodQuestionNotifyList(@u_2 Map<String, String> params);
    //获取未读消息数
    @f_2("notify/getUnReadNum")
    I_2<BaseResponse<MsgNotifyUnReadNumSubject>> getUnReadNum();
    //动态->推荐的消息列表
    @f_2("notify/list/au")
    I_2<BaseResponse<CommonListSubject<NotifyAUEntity>>> getAuNotifyList(@u_2 Map<String, String> params);
    //收到关于自己评论的通知
    @f_2("notify/list/comment")
    I_2<BaseResponse<CommonListSubject<NotifyCommentEntity>>> getCommentNotifyList(@u_2 Map<String, String> params);
    //现场附近的问题通知
    @f_2("notify/list/nearQuestion")
    I_2<BaseResponse<CommonListSubject<NotifyNearQuestionEntity>>> getNearQuestionNotifyList(@u_2 Map<String, String> params);
    //新成就通知(Geo)
    @f_2("notify/list/newAchievementGeo")
    I_2<BaseResponse<CommonListSubject<AchievementEntity>>> getNewAchievementGeoList(@u_2 Map<String, String> params);
    //新成就通知(Normal)
    @f_2("notify/list/newAchievementNormal")
    I_2<BaseResponse<CommonListSubject<AchievementEntity>>> getNewAchievementNormalList(@u_2 Map<String, String> params);
    //user关注动态的通知
    @f_2("notify/list/user")
    I_2<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> getUserFollowNotifyList(@u_2 Map<String, String> params);
    //新回答的通知
    @f_2("notify/list/newAnswer")
    I_2<BaseResponse<CommonListSubject<NewAnswerEntity>>> getNewAnswerList(@u_2 Map<String, String> params);
    //@通知
    @f_2("notify/list/at")
    I_2<BaseResponse<CommonListSubject<NotifyAtMeEntity>>> getAtMeNotifyList(@u_2 Map<String, String> params);
    //邀请回答的通知
    @f_2("notify/list/invite")
    I_2<BaseResponse<CommonListSubject<NotifyInviteEntity>>> getInviteNotifyList(@u_2 Map<String, String> params);

    /*全部已读*/
    @o_2("notify/read/all")
    I_2<BaseResponse<CommonSubject>> readAllNotify();

    /*单条通知已读*/
    @o_2("notify/read")
    @l_2
    I_2<BaseResponse<CommonSubject>> readNotify(@r_2 Map<String, F_2> params);

    /*单条子通知已读*/
    @o_2("notify/read/child")
    @l_2
    I_2<BaseResponse<CommonSubject>> readChildNotify(@r_2 Map<String, F_2> params);


    /*全部子已读*/
    @o_2("notify/read/child/all")
    @l_2
    I_2<BaseResponse<CommonSubject>> readAllChildNotify(@r_2 Map<String, F_2> params);

}
