package network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.LoginEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.SmsEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.t_2;

/**
 * login, loginRobot and sendSms take F_2-valued maps; logout takes no arguments.
 */
public interface LoginApi {


    //----------------登录注册相关----------------
    @o_2("auth/login")
    @l_2
    I_2<BaseResponse<LoginEntity>> login(@r_2 Map<String, F_2> params);
    @o_2("auth/loginRobot")
    @l_2
    I_2<BaseResponse<LoginEntity>> loginRobot(@r_2 Map<String, F_2> params);
    @o_2("sms/send")
    @l_2
    I_2<BaseResponse<SmsEntity>> sendSms(@r_2 Map<String, F_2> params);
    /*获取系统列表*/
    @f_2("sys/list")
    I_2<BaseResponse> getSystemList(@t_2("id")int id);

    @o_2("auth/logout")
    I_2<BaseResponse<CommonSubject>> logout();




}
