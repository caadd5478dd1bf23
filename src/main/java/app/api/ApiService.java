package app.api;

import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ConfigEntity;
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
 * Relative paths below resolve against the client's base URL; reverseGeocode carries a full
 * absolute URL instead.
 */
public interface ApiService {
    /**
     * 百度地图逆地址解析
     */
    @f_2("http://api.map.baidu.com/reverse_geocoding/v3/")
    I_2<Object> reverseGeocode(@u_2 Map<String, String> options);

    /**
     * 记录上传
     */
    @l_2
    @o_2("ut/record")
    I_2<BaseResponse<CommonSubject>> uploadRecord(@r_2 Map<String, F_2> params);

    /**
     * 用户反馈
     */
    @l_2
    @o_2("feedback/feedback")
    I_2<BaseResponse<CommonSubject>> submitFeedback(@r_2 Map<String, F_2> params);

    /**
     * 检查用户相关信息
     */
    @l_2
    @o_2("ut/check")
    I_2<BaseResponse<CheckUserInfoSubject>> checkUserInfo(@r_2 Map<String, F_2> params);

    /**
     * 推送信息上报
     */
    @l_2
    @o_2("push/post")
    I_2<BaseResponse<CommonSubject>> postPush(@r_2 Map<String, F_2> params);

    /**
     * 获取服务器配置
     */
    @f_2("config/getConfig")
    I_2<BaseResponse<CommonListSubject<ConfigEntity>>> getConfig();
}
