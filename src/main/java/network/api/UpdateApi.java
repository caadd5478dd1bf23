package network.api;

import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;

import io.reactivex.rxjava3.core.I_2;

import s3.f_2;
import s3.t_2;

/**
 * Sends the version and deviceInfo strings under those exact names.
 */
public interface UpdateApi {
    //检查升级
    @f_2("update/check")
    I_2<BaseResponse<CheckUpdateSubject>> checkUpdate(@t_2("version") String version, @t_2("deviceInfo") String deviceInfo);
}
