package contract;

import com.mivano.databinding.reply.mvp.model.api.subject.CommentSubject;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyEntity;
import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.get.GetCommentForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The comment list of a question or an answer (ReplyFragment, CommentPresenter): paged comments,
 * liking, commenting, replying to a comment and marking the comment notice read.
 */
public interface CommentContract {

    /**
     * Every stream is delivered on the main thread.
     */
    interface Model extends BaseModel {
        Observable<CommonSubject> setLikeStatus(SetYNForm form);

        Observable<CommonSubject> sendReply(SetReplyForm form);

        Observable<CommonSubject> sendChildReply(SetReplyChildForm form);

        Observable<CommonSubject> markAsRead(SetCommonByUserIdForm form);

        Observable<CommentSubject> loadComments(GetCommentForm form);
    }

    /**
     * The screen's callbacks under the names ReplyFragment implements; the presenter's names for
     * them are the default methods at the end, each handing on to its screen callback.
     */
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void finishLoad();

        /**
         * The first page, with the comment count, the subject's author and its title.
         */
        void showReplyList(List<ReplyEntity> datas, long answerCnt, BaseUserInfoEntity infoEntity, String title);

        void appendReplyList(List<ReplyEntity> datas);

        /** A comment's like was toggled; status is the state before the toggle. */
        void onLikeChanged(int position, Integer status);

        void onChildLikeChanged(int position, Integer status);

        void onReplySuccess(Long replyId, SetReplyForm form);

        void onChildReplySuccess(Long myReplyId, Long parentId, Long targetId, String targetName);

        void notifyHasRead();

        void showErrorDialog();

        void showErrorMessage();

        default void showComments(List<ReplyEntity> rows, long total, BaseUserInfoEntity father, String title) {
            showReplyList(rows, total, father, title);
        }

        default void appendComments(List<ReplyEntity> rows) {
            appendReplyList(rows);
        }

        default void onLikeSucceeded(int position, Integer likeStatus) {
            onLikeChanged(position, likeStatus);
        }

        default void onLikeFailed(int position, Integer likeStatus) {
            onChildLikeChanged(position, likeStatus);
        }

        default void onReplySent(Long respId, SetReplyForm form) {
            onReplySuccess(respId, form);
        }

        default void onSendFailed() {
            showErrorDialog();
        }

        default void onChildReplySent(Long respId, Long toUserId, Long parentId, String toNickName) {
            onChildReplySuccess(respId, toUserId, parentId, toNickName);
        }

        default void onChildSendFailed() {
            showErrorMessage();
        }

        default void onMarkedAsRead() {
            notifyHasRead();
        }
    }
}
