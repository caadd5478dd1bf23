package com.mivano.p7i.debug;

import com.mivano.p7i.common.mvp.subject.LoginEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.RequestBody;

import s3.r_2;

public interface LoginApi {

    @s3.o_2("auth/loginRobot")
    @s3.l_2
    I_2<BaseResponse<LoginEntity>> login(@r_2 Map<String, RequestBody> params);

}
