package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.l_2;
import s3.o_2;
import s3.r_2;

public interface NotifyApi {
    /**
     * The response is a bare CommonSubject, so no list or updated data comes back from marking
     * read.
     */
    @l_2
    @o_2("notify/read")
    I_2<BaseResponse<CommonSubject>> markNotifyRead(@r_2 Map<String, F_2> params);
}
