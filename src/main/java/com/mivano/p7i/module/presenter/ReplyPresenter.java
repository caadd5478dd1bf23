/*
 * Loads and changes the comments of one item for the reply sheet's view. loadComments fills the
 * request from the paging state inherited from BasePresenter. The first page replaces the list and
 * then marks the opened comment read, and later pages are appended. changeLike, sendComment and
 * sendChildReply each send one request and report the outcome back to the view. Only loadComments
 * sets schedulers itself; the other calls deliver on whatever thread the model's observables use.
 */
package com.mivano.p7i.module.presenter;

import app.error.DefaultErrorObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.reply.mvp.model.api.subject.CommentSubject;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.get.GetCommentForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.module.contract.ReplyContract;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import contract.CommentContract;

/**
 * The older tree's comment list presenter (written from mvp.ui.view.reply.ReplyFragment): pages
 * the comments of the item set with setPid, likes, comments and replies, through the comment model.
 */
public class ReplyPresenter extends BasePresenter<CommentContract.Model, ReplyContract.ReplyView> {

    @Inject
    public ReplyPresenter(CommentContract.Model model) {
        // Injected with the comment model, which every request in this class goes through.
        super(model);
    }

    /** One page of comments; the form brings the type, the rest comes from the paging state. */
    public void loadComments(GetCommentForm form) {
        // These four fields of the caller's form are always overwritten, so the caller only needs
        // to set the type.
        form.setPid(getCommentId());
        form.setPage(page);
        form.setRows(rows);
        form.setSortType(sortType);
        // Network work runs on the IO scheduler and results are delivered on the main thread;
        // doFinally ends the loading state after both success and error.
        model.loadComments(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.onLoadComplete())
                .subscribe(new DefaultErrorObserver<CommentSubject>(context) {
                    @Override
                    public void onNext(CommentSubject subject) {
                        // An empty page turns off further loading, but the rows are still shown
                        // below; on page 1 that means an empty list is passed to showCommentList,
                        // and onEmpty is not called here.
                        if (subject.child.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // A Gson round trip converts whatever rows holds into a List of
                        // ReplyEntity, matching fields by JSON name. This local variable hides the
                        // paging field of the same name until the end of onNext.
                        List<ReplyEntity> rows = new Gson().fromJson(new Gson().toJson(subject.child.rows),
                                new TypeToken<List<ReplyEntity>>() {}.getType());
                        // page is read when the response arrives.
                        if (page == 1) {
                            view.showCommentList(rows, subject.child.total, subject.father);
                            // Only the first page triggers the read mark.
                            markAsRead();
                        } else {
                            view.showReplies(rows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding without calling super means DefaultErrorObserver's own
                        // onError does not run for load failures.
                        view.showLoadError();
                    }
                });
    }

    /** The comment the sheet was opened for (setTargetId) is marked read. */
    private void markAsRead() {
        // Without a target id nothing is sent and notifyHasRead never fires.
        if (getTargetId() == null) {
            return;
        }
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(getTargetId());
        // There is no onError override, so a failure goes only to DefaultErrorObserver's handling
        // and the view is not told.
        model.markAsRead(form).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                view.notifyHasRead();
            }
        });
    }

    /** likeStatus is the state before the tap; the view gets it back with the position. */
    public void changeLike(Long replyId, Integer likeStatus, int position) {
        SetYNForm form = new SetYNForm();
        form.setId(replyId);
        // Sends the opposite of the status before the tap: YES becomes NO, and anything else,
        // including null, sends YES.
        form.setYesOrNo(YesNoFlag.YES.getCode().equals(likeStatus) ? YesNoFlag.NO.getCode() : YesNoFlag.YES.getCode());
        model.setLikeStatus(form).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                // The view gets the status from before the toggle and works out the new one
                // itself.
                view.updateLikeStatus(position, likeStatus);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request redraws the row with its original status.
                view.refreshItem(position, likeStatus);
            }
        });
    }

    public void sendComment(SetReplyForm form) {
        // The publishing state is shown before sending; doFinally clears it whether the request
        // succeeds or fails.
        view.showPublishing();
        model.sendReply(form)
                .doFinally(() -> view.onLoadComplete())
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        // Passes the new id from the response together with the form that was
                        // sent.
                        view.onCommentSuccess(subject.getRespId(), form);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }
                });
    }

    public void sendChildReply(SetReplyChildForm form, Long pid, Long parentId, String nickName) {
        view.showPublishing();
        model.sendChildReply(form)
                .doFinally(() -> view.onLoadComplete())
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        // pid, parentId and nickName are not sent here; they are only handed back
                        // to the view with the new id.
                        view.onReplySuccess(subject.getRespId(), pid, parentId, nickName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }
                });
    }
}
