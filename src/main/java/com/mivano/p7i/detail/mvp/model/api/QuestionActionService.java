package com.mivano.p7i.detail.mvp.model.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit service of the question detail screen's actions on the question itself: the
 * good-question vote, following, deleting it and taking its reward task. The votes answer like the
 * answer votes: respId and resqFlag carry the question's id, typeFlag the new state (1 made, 0
 * taken back).
 */
public interface QuestionActionService {

    /**
     * Votes the question a good question (yesOrNo 1) or takes the vote back (0) (AgreeForm: "id",
     * "yesOrNo").
     */
    @Multipart
    @POST("question/useful")
    Observable<BaseResponse<CommonSubject>> useful(@PartMap Map<String, RequestBody> params);

    /**
     * Follows (yesOrNo 1) or unfollows (0) the question (AgreeForm: "id", "yesOrNo").
     */
    @Multipart
    @POST("question/follow")
    Observable<BaseResponse<CommonSubject>> follow(@PartMap Map<String, RequestBody> params);

    /**
     * Deletes the asker's own question whose id the form carries (SetCommonByUserIdForm).
     */
    @Multipart
    @POST("question/delete")
    Observable<BaseResponse<CommonSubject>> delete(@PartMap Map<String, RequestBody> params);

    /**
     * Takes the reward task of a question (ReceiveTaskForm: "qid", "latitude", "longitude",
     * "sleep"); the taker then answers it.
     */
    @Multipart
    @POST("order/task/receive")
    Observable<BaseResponse<CommonSubject>> receiveTask(@PartMap Map<String, RequestBody> params);
}
