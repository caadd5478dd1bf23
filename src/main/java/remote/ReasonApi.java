package remote;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit service of the reason lists the order screens offer (general, adopting, giving up a
 * question, reporting) and of submitting a chosen reason.
 */
public interface ReasonApi {

    @GET("reason/list")
    Observable<BaseResponse<CommonListSubject<ReasonEntity>>> listReasons();

    @GET("reason/list/adopt")
    Observable<BaseResponse<CommonListSubject<ReasonEntity>>> listAdoptReasons();

    @GET("reason/list/question")
    Observable<BaseResponse<CommonListSubject<ReasonEntity>>> listQuestionReasons();

    @GET("reason/list/report")
    Observable<BaseResponse<CommonListSubject<ReasonEntity>>> listReportReasons();

    /**
     * Sends a SetReasonForm.
     */
    @Multipart
    @POST("reason/submit")
    Observable<BaseResponse<CommonSubject>> submitReason(@PartMap Map<String, RequestBody> params);
}
