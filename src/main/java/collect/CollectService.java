package collect;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.home.mvp.model.api.subject.CollectGeoEntityList;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * The user's collections: collected answers and collected places. A place is collected through
 * GeoService's collect/geo.
 */
public interface CollectService {

    /**
     * Collects (status 1) or un-collects (0) an answer (SetCollectForm: aid, status, type).
     */
    @Multipart
    @POST("collect/answer")
    Observable<BaseResponse<CommonSubject>> collect(@PartMap Map<String, RequestBody> params);

    /**
     * The caller's collected answers, newest first ("page", "rows").
     */
    @GET("collect/list/answer")
    Observable<BaseResponse<CommonListSubject<AnswerEntity>>> getCollectedAnswers(@QueryMap Map<String, String> params);

    /**
     * The caller's collected places (GetCollectGeoForm: page, rows).
     */
    @GET("collect/list/geo")
    Observable<BaseResponse<CollectGeoEntityList>> getCollectGeoList(@QueryMap Map<String, String> params);

    /**
     * Removes one collected place (DelCommonForm: id).
     */
    @Multipart
    @POST("collect/delete")
    Observable<BaseResponse<CommonSubject>> deleteCollect(@PartMap Map<String, RequestBody> params);
}
