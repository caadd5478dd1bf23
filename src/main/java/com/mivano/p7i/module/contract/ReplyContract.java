package com.mivano.p7i.module.contract;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.core.mvp.BaseView;

import java.util.List;

/**
 * The comment list of the older tree's reply sheet (mvp.ui.view.reply.ReplyFragment, written from
 * it), served by module.presenter.ReplyPresenter.
 */
public interface ReplyContract {

    interface ReplyView extends BaseView {
        /** The first page, with the total count and the commented item's author. */
        void showCommentList(List<ReplyEntity> replies, long commentCount, BaseUserInfoEntity userInfoEntity);

        /** Appends a later page. */
        void showReplies(List<ReplyEntity> replies);

        void showLoadError();

        void onEmpty();

        void onLoadComplete();

        /** A like was toggled; likeStatus is the state before the toggle. */
        void updateLikeStatus(int position, Integer likeStatus);

        /** Redraws one row (a failed like). */
        void refreshItem(int position, Integer likeStatus);

        void showPublishing();

        void onCommentSuccess(Long returnId, SetReplyForm form);

        void onReplySuccess(Long returnId, Long pid, Long parentId, String nickName);

        void showError();

        void notifyHasRead();
    }
}
