package app.network.api;

import com.mivano.p7i.common.dataobject.AvatarEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.F_2;

import s3.f_2;
import s3.k_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.t_2;
import s3.u_2;

public interface UserApi {
    /**
     * query/follow and query/invite return the same entity types as the followPeople lists, but
     * under the user path.
     */
    @f_2("user/query/follow")
    I_2<BaseResponse<CommonListSubject<UserInfo2FollowEntity>>> fetchFollowingUsers(@u_2 Map<String, String> params);

    /**
     * update, updateWall, updateAliPay and invite all take F_2 maps and return only a
     * CommonSubject.
     */
    @l_2
    @o_2("user/update")
    I_2<BaseResponse<CommonSubject>> updateUser(@r_2 Map<String, F_2> params);

    @l_2
    @o_2("user/updateWall")
    I_2<BaseResponse<CommonSubject>> updateWall(@r_2 Map<String, F_2> params);

    @f_2("user/query/invite")
    I_2<BaseResponse<CommonListSubject<UserInfo2InviteEntity>>> fetchInvitingUsers(@u_2 Map<String, String> params);

    @l_2
    @o_2("user/updateAliPay")
    I_2<BaseResponse<CommonSubject>> updateAlipay(@r_2 Map<String, F_2> params);

    /**
     * This is the only write here that sends a single F_2 body instead of a parameter map. The
     * header strings declare JSON for both request and response, so the body must be JSON.
     */
    @k_2({"Content-Type: application/json", "Accept: application/json"})
    @o_2("user/getAvatars")
    I_2<BaseResponse<CommonListSubject<AvatarEntity>>> fetchAvatars(@s3.a_2 F_2 body);

    @l_2
    @o_2("user/invite")
    I_2<BaseResponse<CommonSubject>> inviteUser(@r_2 Map<String, F_2> params);

    /**
     * userId is a boxed Long marked Nullable, so callers may pass null.
     */
    @f_2("user/getUserInfo")
    I_2<BaseResponse<SingleUserInfoEntity>> fetchUserInfo(@Nullable @t_2("userId") Long userId);

    @f_2("user/getNearBy")
    I_2<BaseResponse<CommonListSubject<NearByUserEntity>>> fetchNearbyUsers(@u_2 Map<String, String> params);
}
