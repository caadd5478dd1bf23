package remote;

import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;
import com.mivano.p7i.common.mvp.subject.MyQuestionSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for questions: one question, a user's own questions, the questions near a
 * position, those on the map and those of an area's plate, and the asker's status change.
 */
public interface QuestionApi {

    /**
     * A user's questions, one page (GetCommonByUserIdForm).
     */
    @GET("question/listOneSelf")
    Observable<BaseResponse<CommonListSubject<MyQuestionSubject>>> listMyQuestions(@QueryMap Map<String, String> params);

    @GET("question/one")
    Observable<BaseResponse<QuestionEntity>> getQuestion(@Query("qid") Long qid);

    /**
     * Sets the status ("clientStatus") of the question whose id the form carries
     * (SetCommonByUserIdForm), e.g. closing it with a reason.
     */
    @Multipart
    @POST("question/updateStatus")
    Observable<BaseResponse<CommonSubject>> setQuestionByUserId(@PartMap Map<String, RequestBody> params);

    /**
     * Questions near lat/lng, newest first, paged by the cursor "nextPageValue" the previous page
     * returned; also takes "page" and "rows".
     */
    @GET("question/list/nearby")
    Observable<BaseResponse<ESPagerListSubject<QuestionEntity>>> listNearbyQuestions(@QueryMap Map<String, String> params);

    /**
     * The questions inside the map's visible region (lat, lng, zoom and the region's bounds).
     */
    @GET("question/list/geo")
    Observable<BaseResponse<CommonListSubject<QuestionEntity>>> listGeoQuestions(@QueryMap Map<String, String> params);

    /**
     * The questions of one area's plate (GetPlateForm: areaCode, sortType, page, rows).
     */
    @GET("question/list/plate")
    Observable<BaseResponse<CommonListSubject<QuestionWithAdEntity>>> listPlateQuestions(@QueryMap Map<String, String> params);
}
