/*
 * Sends each comment-list action to CommentService as one request, through wrapRequest and a
 * ResponseDataMapper. The four write calls turn their form into a body with toMap and then
 * toBodyMap. loadComments passes only the map from toMap. The class keeps no state.
 */
package model;

import com.mivano.databinding.reply.mvp.model.api.subject.CommentSubject;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.get.GetCommentForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.CommentService;
import contract.CommentContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Model of a subject's comment list: loads, likes, comments, replies and marks read.
 */
public class CommentModel extends BaseMvpModel implements CommentContract.Model {

    @Override
    public Observable<CommonSubject> setLikeStatus(SetYNForm form) {
        // The same likeComment call as ReplyChildModel.setLikeStatus.
        return wrapRequest(createService(CommentService.class).likeComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> sendReply(SetReplyForm form) {
        // sendReply posts a top-level comment through publishComment. sendChildReply instead sends
        // a SetReplyChildForm to replyComment.
        return wrapRequest(createService(CommentService.class).publishComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> sendChildReply(SetReplyChildForm form) {
        return wrapRequest(createService(CommentService.class).replyComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> markAsRead(SetCommonByUserIdForm form) {
        // The same readComment call ReplyChildModel.markAsRead uses.
        return wrapRequest(createService(CommentService.class).readComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommentSubject> loadComments(GetCommentForm form) {
        // The only read here: the form's map goes to listComments without toBodyMap.
        return wrapRequest(createService(CommentService.class).listComments(toMap(form)))
                .map(new ResponseDataMapper<>());
    }
}
