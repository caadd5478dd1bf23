/*
 * Declares one Retrofit GET that searches titles. It sends each map entry as a query parameter and
 * returns a CommonListSubject of QueryResultEntity items inside a BaseResponse.
 */
package network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {
    //搜索标题
    @GET("search/query")
    Observable<BaseResponse<CommonListSubject<QueryResultEntity>>> searchQuery(@QueryMap Map<String, String> params);
}
