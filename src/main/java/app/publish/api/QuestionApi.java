package app.publish.api;

import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Question requests of the publish screen: one question, the question for editing, publishing a
 * new question and modifying an existing one (SetPublishForm, sent as multipart parts).
 */
public interface QuestionApi {

    /**
     * 获取问题详情
     */
    @GET("question/one")
    Observable<BaseResponse<QuestionEntity>> getQuestion(@Query("qid") Long qid);

    /**
     * 获取一个问题的详情(只用于修改时)
     */
    @GET("question/one4Update")
    Observable<BaseResponse<QuestionEntity>> getQuestionForEdit(@Query("qid") Long qid);

    /**
     * 发布问题
     */
    @POST("question/publish")
    @Multipart
    Observable<BaseResponse<CommonSubject>> publish(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 修改问题 (the form carries qid)
     */
    @POST("question/modify")
    @Multipart
    Observable<BaseResponse<CommonSubject>> modify(@PartMap Map<String, RequestBody> paramMap);
}
