package app.publish.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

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
 * Drafts of questions and answers: one draft, the user's drafts page by page, saving
 * (SetDraftForm) and deleting (SetCommonByUserIdForm, its id) one.
 */
public interface DraftApi {

    /**
     * 获取草稿详情: the caller's draft on that question (the screens pass the question id)
     */
    @GET("draft/one")
    Observable<BaseResponse<DraftEntity>> getOne(@Query("qid") Long qid);

    /**
     * 草稿列表 (page, rows)
     */
    @GET("draft/list")
    Observable<BaseResponse<CommonListSubject<DraftEntity>>> list(@QueryMap Map<String, String> paramMap);

    /**
     * 保存草稿
     */
    @POST("draft/save")
    @Multipart
    Observable<BaseResponse<CommonSubject>> save(@PartMap Map<String, RequestBody> paramMap);

    /**
     * 删除草稿
     */
    @POST("draft/delete")
    @Multipart
    Observable<BaseResponse<CommonSubject>> delete(@PartMap Map<String, RequestBody> paramMap);
}
