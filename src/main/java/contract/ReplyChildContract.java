package contract;

import com.mivano.databinding.reply.mvp.model.api.subject.ChildCommentSubject;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyChildEntity;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyEntity;
import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The replies to one comment (ReplyChildFragment, ReplyPresenter): the comment on top, its paged
 * replies, liking, replying and marking the reply notice read.
 */
public interface ReplyChildContract {

    /**
     * Every stream is delivered on the main thread.
     */
    interface Model extends BaseModel {
        Observable<CommonSubject> setLikeStatus(SetYNForm form);

        Observable<CommonSubject> sendChildReply(SetReplyChildForm form);

        Observable<CommonSubject> markAsRead(SetCommonByUserIdForm form);

        /**
         * One page of a comment's replies; params: "commentId", "page", "rows", "sortType".
         */
        Observable<ChildCommentSubject> loadChildComments(Map<String, String> params);
    }

    /**
     * The screen's callbacks under the names ReplyChildFragment implements; the presenter's names
     * for them are the default methods at the end, each handing on to its screen callback.
     */
    interface View extends BaseView {
        /** The first page, with the comment the replies answer. */
        void showParentReply(List<ReplyChildEntity> childEntityList, ReplyEntity entity);

        /** Appends a later page. */
        void showChildReplies(List<ReplyChildEntity> replyVoList);

        /** A reply's like was toggled; likeStatus is the state before the toggle. */
        void onLikeToggled(int entityIndex, Integer likeStatus);

        /** Redraws one reply. */
        void onItemUpdated(int entityIndex, Integer likeStatus);

        void showPublishing();

        void onRequestFinished();

        void showReplySuccess(Long lastId, SetReplyChildForm form);

        void postHasReadEvent();

        void showError();

        default void showLoading() {
            showPublishing();
        }

        default void hideLoading() {
            onRequestFinished();
        }

        default void showChildComments(List<ReplyChildEntity> rows, ReplyEntity father) {
            showParentReply(rows, father);
        }

        default void appendChildComments(List<ReplyChildEntity> rows) {
            showChildReplies(rows);
        }

        default void onLikeSucceeded(int entityIndex, Integer likeStatus) {
            onLikeToggled(entityIndex, likeStatus);
        }

        default void onLikeFailed(int entityIndex, Integer likeStatus) {
            onItemUpdated(entityIndex, likeStatus);
        }

        default void onChildReplySent(Long respId, SetReplyChildForm form) {
            showReplySuccess(respId, form);
        }

        default void onMarkedAsRead() {
            postHasReadEvent();
        }
    }
}
