/*
 * Sends each reply-list action to CommentService. The three write calls build their bodies with
 * toMap and then toBodyMap. loadChildComments passes the caller's map unchanged. Each reply goes
 * through wrapRequest and a ResponseDataMapper, and the class holds no state.
 */
package model;

import com.mivano.databinding.reply.mvp.model.api.subject.ChildCommentSubject;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.CommentService;
import contract.ReplyChildContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Model of a comment's reply list: loads, likes, replies and marks read.
 */
public class ReplyChildModel extends BaseMvpModel implements ReplyChildContract.Model {

    @Override
    public Observable<CommonSubject> setLikeStatus(SetYNForm form) {
        // The like, reply and read calls here are the same CommentService requests CommentModel
        // sends, so changing one affects both lists.
        return wrapRequest(createService(CommentService.class).likeComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> sendChildReply(SetReplyChildForm form) {
        return wrapRequest(createService(CommentService.class).replyComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> markAsRead(SetCommonByUserIdForm form) {
        return wrapRequest(createService(CommentService.class).readComment(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<ChildCommentSubject> loadChildComments(Map<String, String> params) {
        // Unlike CommentModel.loadComments, this takes a raw map rather than a form, and calls
        // listChildComments.
        return wrapRequest(createService(CommentService.class).listChildComments(params))
                .map(new ResponseDataMapper<>());
    }
}
