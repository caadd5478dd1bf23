package api;

import com.mivano.databinding.reply.mvp.model.api.subject.ChildCommentSubject;
import com.mivano.databinding.reply.mvp.model.api.subject.CommentSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the comments under a question or an answer and of the replies to a comment.
 */
public interface CommentService {

    /**
     * One page of the comments on a subject (GetCommentForm: "pid" the subject, "type" question or
     * answer, "sortType", "page", "rows"), with the subject's title and author.
     */
    @GET("comment/list")
    Observable<BaseResponse<CommentSubject>> listComments(@QueryMap Map<String, String> params);

    /**
     * One page of the replies to a comment ("commentId", "page", "rows", "sortType"), with the
     * comment itself.
     */
    @GET("comment/list/child")
    Observable<BaseResponse<ChildCommentSubject>> listChildComments(@QueryMap Map<String, String> params);

    /**
     * Comments on a subject (SetReplyForm); the new comment's id comes back as respId.
     */
    @Multipart
    @POST("comment/publish")
    Observable<BaseResponse<CommonSubject>> publishComment(@PartMap Map<String, RequestBody> params);

    /**
     * Replies to a comment (SetReplyChildForm: "parentId" the comment answered, "pid" the subject).
     */
    @Multipart
    @POST("comment/reply")
    Observable<BaseResponse<CommonSubject>> replyComment(@PartMap Map<String, RequestBody> params);

    /**
     * Likes ("yesOrNo"=1) or unlikes a comment or reply (SetYNForm).
     */
    @Multipart
    @POST("comment/like")
    Observable<BaseResponse<CommonSubject>> likeComment(@PartMap Map<String, RequestBody> params);

    /**
     * Marks the comment notice whose id the form carries as read (SetCommonByUserIdForm).
     */
    @Multipart
    @POST("comment/read")
    Observable<BaseResponse<CommonSubject>> readComment(@PartMap Map<String, RequestBody> params);
}
