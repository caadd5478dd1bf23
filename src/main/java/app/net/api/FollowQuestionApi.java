package app.net.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * The questions the user follows, and following / unfollowing one.
 */
public interface FollowQuestionApi {

    /**
     * The caller's followed questions, newest first ("page", "rows").
     */
    @GET("question/list/follow")
    Observable<BaseResponse<CommonListSubject<FollowQuestionEntity>>> getFollowQuestionList(@QueryMap Map<String, String> params);

    /**
     * Follows (yesOrNo 1) or unfollows (0) the question with this id (AgreeForm).
     */
    @Multipart
    @POST("question/follow")
    Observable<BaseResponse<CommonSubject>> followQuestion(@PartMap Map<String, RequestBody> params);
}
