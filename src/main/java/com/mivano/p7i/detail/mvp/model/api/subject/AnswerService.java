/*
 * Retrofit interface for the answer endpoints. Each call returns an RxJava Observable of the
 * wrapped response. Reads use GET with query parameters. Writes use multipart POST, where each map
 * entry becomes one form part named by its key, so callers must wrap every value as a RequestBody.
 */
package com.mivano.p7i.detail.mvp.model.api.subject;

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
 * Every method returns its payload inside BaseResponse. The deprecated answer/one and
 * answer/single return the same AnswerOneSubject. answer/one4Update takes only aid and returns the
 * bare AnswerEntity. All write calls take a String-to-RequestBody map and return CommonSubject.
 */
public interface AnswerService {
    /**
     * Each map entry becomes one URL query parameter. The interface fixes no keys, so the caller
     * chooses the paging and sorting keys. Retrofit rejects a map holding a null key or value with
     * IllegalArgumentException.
     */
    @GET("answer/list")
    Observable<BaseResponse<CommonListSubject<AnswerEntity>>> getList(@QueryMap Map<String, String> paramMap);

    /**
     * 获取回答详情
     */
    @Deprecated
    @GET("answer/one")
    Observable<BaseResponse<AnswerOneSubject>> getAnswerOne(@QueryMap Map<String, String> paramMap);

    /**
     * 获取一个回答的详情(只用于修改时)
     */
    @GET("answer/one4Update")
    Observable<BaseResponse<AnswerEntity>> getAnswerOne4Update(@Query("aid") Long aid);

    /**
     * 获取回答详情
     */
    @GET("answer/single")
    Observable<BaseResponse<AnswerOneSubject>> getAnswerSingle(@QueryMap Map<String, String> paramMap);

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
     * 删除回答
     */
    @POST("answer/delete")
    @Multipart
    Observable<BaseResponse<CommonSubject>> delete(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 赞同回答
     */
    @POST("answer/approval")
    @Multipart
    Observable<BaseResponse<CommonSubject>> agree(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 反对回答
     */
    @POST("answer/disapproval")
    @Multipart
    Observable<BaseResponse<CommonSubject>> disAgree(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 有用回答
     */
    @POST("answer/useful")
    @Multipart
    Observable<BaseResponse<CommonSubject>> useful(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 回答答谢
     */
    @POST("answer/gratuity")
    @Multipart
    Observable<BaseResponse<CommonSubject>> gratuity(@PartMap Map<String, RequestBody> paramMap);
}
