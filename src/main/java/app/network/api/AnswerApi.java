package app.network.api;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The path asks for the caller's own answers. The result is the shared list wrapper of
 * AnswerEntity.
 */
public interface AnswerApi {
    @GET("answer/listOneSelf")
    Observable<BaseResponse<CommonListSubject<AnswerEntity>>> fetchOwnAnswers(@QueryMap Map<String, String> params);
}
