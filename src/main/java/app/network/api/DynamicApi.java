package app.network.api;

import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.HashMap;

import s3.f_2;
import s3.u_2;

public interface DynamicApi {
    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap. A plain Map will not
     * compile here.
     */
    @f_2("dynamic/list/listOneSelf")
    I_2<BaseResponse<CommonListSubject<DynamicEntity>>> fetchOwnDynamics(@u_2 HashMap<String, String> params);
}
