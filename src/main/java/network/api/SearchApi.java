package network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import s3.f_2;
import s3.u_2;

/**
 * A single search route returning QueryResultEntity items for the given String map.
 */
public interface SearchApi {
    //搜索标题
    @f_2("search/query")
    I_2<BaseResponse<CommonListSubject<QueryResultEntity>>> searchQuery(@u_2 Map<String, String> params);
}
