package com.mivano.p7i.feature.contract.reply;

import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.net.ReplyChildEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.core.mvp.BaseView;

import java.util.List;

/**
 * The replies to one comment in the older tree's reply sheet (mvp.ui.view.reply.ReplyChildFragment,
 * written from it), served by feature.presenter.ReplyChildPresenter.
 */
public interface ReplyChildView extends BaseView {
    /** The first page, with the comment the replies answer. */
    void showParentAndReplies(List<ReplyChildEntity> replies, ReplyEntity parentReply);

    /** Appends a later page. */
    void showReplies(List<ReplyChildEntity> replies);

    void onLoadFinished();

    /** A like was toggled; likeStatus is the state before the toggle. */
    void updateLikeStatus(int position, Integer likeStatus);

    /** Redraws one row (a failed like). */
    void refreshItem(int position, Integer likeStatus);

    void showLoading();

    void onReplySubmitted(Long parentId, SetReplyChildForm resultForm);

    void postHasReadEvent();

    void showError();
}
