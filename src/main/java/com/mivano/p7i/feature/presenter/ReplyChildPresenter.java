/*
 * Loads the replies under one comment page by page, and sends likes and new replies through the
 * model, passing each outcome to ReplyChildView. setParentReplyId must be called before
 * requestReplies, because the comment id goes into every page request. The paging values page,
 * rows and sortType come from the base class, and setQueryType and reset change them there. The
 * first page also carries the parent comment and, when a target reply is set, marks that reply as
 * read.
 */
package com.mivano.p7i.feature.presenter;

import app.error.DefaultErrorObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.reply.mvp.model.api.subject.ChildCommentSubject;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.net.ReplyChildEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.feature.contract.reply.ReplyChildView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.ReplyChildContract;

/**
 * The older tree's child-reply presenter (written from mvp.ui.view.reply.ReplyChildFragment): pages
 * the replies to the comment set with setParentReplyId, likes and replies, through the reply model.
 */
public class ReplyChildPresenter extends BasePresenter<ReplyChildContract.Model, ReplyChildView> {

    /**
     * The comment whose replies are paged; it is sent as commentId.
     */
    private Long parentReplyId;
    /**
     * Optional; while it is null, markAsRead returns without sending anything.
     */
    private Long targetReplyId;

    @Inject
    public ReplyChildPresenter(ReplyChildContract.Model model) {
        super(model);
    }

    public void setParentReplyId(Long parentReplyId) {
        this.parentReplyId = parentReplyId;
    }

    /** The reply the sheet was opened for; it is marked read with the first page. */
    public void setTargetReplyId(Long targetReplyId) {
        this.targetReplyId = targetReplyId;
    }

    /** The list's sort order. */
    public void setQueryType(Integer queryType) {
        setSortType(queryType);
    }

    public void reset() {
        resetPaging();
    }

    /**
     * Builds the query from the current paging state each time it is called. The request runs on
     * the io scheduler and its results arrive on the main thread. doFinally calls onLoadFinished
     * after either success or error.
     */
    public void requestReplies() {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", String.valueOf(parentReplyId));
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        params.put("sortType", String.valueOf(sortType));
        model.loadChildComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.onLoadFinished())
                .subscribe(new DefaultErrorObserver<ChildCommentSubject>(context) {
                    @Override
                    public void onNext(ChildCommentSubject subject) {
                        // An empty page only sets the no-more-data flag; its empty list is still
                        // passed on to the view below.
                        if (subject.child.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // A Gson round trip turns subject.child.rows into a typed
                        // List<ReplyChildEntity> by writing it to JSON and reading it back. The
                        // same is done for subject.father below.
                        Gson gson = new Gson();
                        List<ReplyChildEntity> rows = gson.fromJson(gson.toJson(subject.child.rows),
                                new TypeToken<List<ReplyChildEntity>>() {}.getType());
                        // Only page 1 carries the parent comment and triggers markAsRead, so later
                        // pages neither redraw the parent nor mark the reply read again.
                        if (page == 1) {
                            view.showParentAndReplies(rows, gson.fromJson(gson.toJson(subject.father), ReplyEntity.class));
                            markAsRead();
                        } else {
                            view.showReplies(rows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }
                });
    }

    private void markAsRead() {
        if (targetReplyId == null) {
            return;
        }
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(targetReplyId);
        model.markAsRead(form).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                view.postHasReadEvent();
            }
        });
    }

    /** likeStatus is the state before the tap; the view gets it back with the position. */
    public void changeLikeStatus(Long replyId, Integer likeStatus, int position) {
        SetYNForm form = new SetYNForm();
        form.setId(replyId);
        // Sends the opposite of likeStatus. If it equals the YES code, NO is sent; any other
        // value, null included, sends YES.
        form.setYesOrNo(YesNoFlag.YES.getCode().equals(likeStatus) ? YesNoFlag.NO.getCode() : YesNoFlag.YES.getCode());
        model.setLikeStatus(form).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                // Success and failure both pass back the state from before the tap, and the view
                // works out the row's new state from it.
                view.updateLikeStatus(position, likeStatus);
            }

            @Override
            public void onError(Throwable e) {
                view.refreshItem(position, likeStatus);
            }
        });
    }

    public void submitReply(SetReplyChildForm form) {
        // The loading state appears before the request, and doFinally ends it through
        // onLoadFinished on either outcome.
        view.showLoading();
        model.sendChildReply(form)
                .doFinally(() -> view.onLoadFinished())
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        // Gives the view the id from the server response together with the form
                        // that was submitted.
                        view.onReplySubmitted(subject.getRespId(), form);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }
                });
    }
}
