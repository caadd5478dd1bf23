package network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.plate.mvp.model.api.subject.AreaInfoEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;

/**
 * getAreaInfo takes no arguments; saveSetting posts an F_2-valued map.
 */
public interface AreaApi {
    @f_2("areainfo/query")
    I_2<BaseResponse<AreaInfoEntity>> getAreaInfo();

    //----------------保存用户设置----------------
    @o_2("ut/setting")
    @l_2
    I_2<BaseResponse<CommonSubject>> saveSetting(@r_2 Map<String, F_2> params);

}
