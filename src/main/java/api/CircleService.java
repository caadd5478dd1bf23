package api;

import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the circle's feeds: the followed users' activity and the recommendations.
 */
public interface CircleService {

    /**
     * One page ("page", "rows") of what the users the signed-in user follows have done.
     */
    @GET("dynamic/list/follow")
    Observable<BaseResponse<CommonListSubject<DynamicEntity>>> listFollowDynamics(@QueryMap Map<String, String> params);

    /**
     * One page ("page", "rows") of recommended content.
     */
    @GET("recommend/list")
    Observable<BaseResponse<CommonListSubject<RecommendEntity>>> listRecommends(@QueryMap Map<String, String> params);
}
