package remote;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit service for reporting a question, an answer or a user.
 */
public interface ReportApi {

    /**
     * Sends a SetReportForm.
     */
    @Multipart
    @POST("report/submit")
    Observable<BaseResponse<CommonSubject>> submitReport(@PartMap Map<String, RequestBody> params);
}
