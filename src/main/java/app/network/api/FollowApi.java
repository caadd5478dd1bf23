package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.u_2;

/**
 * Holds the follow action and four follow-related lists, all under the followPeople path.
 */
public interface FollowApi {
    /**
     * Values are F_2 objects, unlike the string maps of the list calls below, so each value must
     * be built as F_2 first.
     */
    @l_2
    @o_2("followPeople/follow")
    I_2<BaseResponse<CommonSubject>> postFollow(@r_2 Map<String, F_2> params);

    /**
     * Every list here returns UserInfo2FollowEntity except list4Invite, which returns
     * UserInfo2InviteEntity.
     */
    @f_2("followPeople/list4Follow")
    I_2<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowList(@u_2 Map<String, String> params);

    @f_2("followPeople/list4Invite")
    I_2<BaseResponse<CommonListSubject<UserInfo2InviteEntity>>> fetchInviteList(@u_2 Map<String, String> params);

    @f_2("followPeople/list/followee")
    I_2<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFolloweeList(@u_2 Map<String, String> params);

    @f_2("followPeople/list/follower")
    I_2<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowerList(@u_2 Map<String, String> params);
}
