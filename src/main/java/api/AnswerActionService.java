package api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit service of the asker's answers to an answer on the detail screen: acknowledging it and
 * taking the points it earned.
 */
public interface AnswerActionService {

    /**
     * "I know": the asker acknowledges the answer whose id the form carries
     * (SetCommonByUserIdForm).
     */
    @Multipart
    @POST("answer/acknowledge")
    Observable<BaseResponse<CommonSubject>> acknowledge(@PartMap Map<String, RequestBody> params);

    /**
     * Takes the points of the answer whose id the form carries (AgreeForm: "id", "yesOrNo").
     */
    @Multipart
    @POST("answer/receivePoints")
    Observable<BaseResponse<CommonSubject>> receivePoints(@PartMap Map<String, RequestBody> params);
}
