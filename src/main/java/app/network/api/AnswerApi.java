/*
 * Retrofit declarations for answer reads and writes. Reads send query parameters: a string map for
 * one list, or a single aid for one answer. Writes are multipart POSTs built from a RequestBody
 * map, each returning only a CommonSubject status inside BaseResponse.
 */
package app.network.api;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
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
import retrofit2.http.QueryMap;

/**
 * Every call returns an RxJava Observable, so no request is sent until something subscribes.
 */
public interface AnswerApi {
    /**
     * Each map entry becomes one URL query parameter; Retrofit rejects a null key or value in a
     * QueryMap.
     */
    @GET("answer/listOneSelf")
    Observable<BaseResponse<CommonListSubject<AnswerEntity>>> fetchOwnAnswers(@QueryMap Map<String, String> params);

    /**
     * 获取一个回答的详情(只用于修改时)
     */
    @GET("answer/one4Update")
    Observable<BaseResponse<AnswerEntity>> getAnswerOne4Update(@Query("aid") Long aid);

    /**
     * 新增回答
     */
    @POST("answer/publish")
    @Multipart
    Observable<BaseResponse<CommonSubject>> publish(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 修改回答
     */
    @POST("answer/modify")
    @Multipart
    Observable<BaseResponse<CommonSubject>> modify(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 扫码后把回答交给电脑网页编辑 (SetAnswerScannerForm: scannerContent, aid, qid, type, position)
     */
    @POST("answer/scan")
    @Multipart
    Observable<BaseResponse<CommonSubject>> scan(@PartMap Map<String, RequestBody> paramMap);
}
