/*
 * Turns actions on the comment screen into requests through CommentContract.Model and reports each
 * outcome to the view: like toggles, replies and child replies, marking a comment read, and paged
 * comment loading. Both send paths show the loading view when subscribed and hide it when the
 * stream ends. loadComments builds its form from the type field and from paging state inherited
 * from BasePresenter (page, rows, sortType, comment id). loadReplyList fills type from
 * getCommentType first when it is null, and setSortOrder copies a non-null sort choice into
 * sortType for the next load.
 */
package com.mivano.databinding.reply.mvp.presenter;

import app.error.DefaultErrorObserver;

import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.get.GetCommentForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.databinding.reply.mvp.model.api.subject.CommentSubject;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import contract.CommentContract;

public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {

    //评论类型
    private Integer type;

    @Inject
    public CommentPresenter(CommentContract.Model model) {
        super(model);
    }

    /**
     * 显示加载Dialog
     */
    private void showSendLoading(Disposable f) throws Throwable {
        view.showLoading();
    }

    /**
     * 隐藏加载Dialog
     */
    private void hideSendLoading() throws Throwable {
        view.hideLoading();
    }

    /**
     * 展示子评论加载框
     */
    private void showChildLoading(Disposable f) throws Throwable {
        view.showLoading();
    }

    /**
     * 隐藏子评论加载框
     */
    private void hideChildLoading() throws Throwable {
        view.hideLoading();
    }

    /**
     * 隐藏评论加载框
     */
    private void hideCommentLoading() throws Throwable {
        view.hideLoading();
    }

    /**
     * 更新点赞状态
     */
    public void updateLikeStatus(Long commentId, Integer likeStatus, int pos) {
        SetYNForm likeForm = new SetYNForm();
        likeForm.setId(commentId);
        // A null likeStatus does not equal the YES code, so it counts as not liked and YES is
        // sent; only a status equal to the YES code sends NO.
        likeForm.setYesOrNo(YesNoFlag.YES.getCode().equals(likeStatus) ? YesNoFlag.NO.getCode() : YesNoFlag.YES.getCode());
        // likeStatus is the status before the tap: the flipped one is sent, and the view gets back
        // the same pos and likeStatus. Overriding onError reports the failure for this item.
        model.setLikeStatus(likeForm)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onLikeSucceeded(pos, likeStatus);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLikeFailed(pos, likeStatus);
                    }
                });
    }

    /**
     * 发送回复信息
     */
    public void sendReply(SetReplyForm form) {
        // doOnSubscribe shows the loading view when the request starts, and doFinally hides it
        // after success, error or disposal, so a failed send does not leave it up.
        model.sendReply(form)
                .doOnSubscribe(f -> showSendLoading(f))
                .doFinally(() -> hideSendLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void onNext(CommonSubject iSubject) {
                        // The view gets the new item's id from the response together with the form
                        // it sent.
                        view.onReplySent(iSubject.getRespId(), form);
                    }

                    // Replaces DefaultErrorObserver's own onError, so failures reach the view only
                    // as onSendFailed.
                    @Override
                    public void onError(Throwable e) {
                        view.onSendFailed();
                    }

                });
    }

    /**
     * 发送子回复信息
     */
    public void sendChildReply(SetReplyChildForm form, Long toUserId, Long parentId, String toNickName) {
        // toUserId, parentId and toNickName are not sent; they only travel to onChildReplySent on
        // success, next to the response id.
        model.sendChildReply(form)
                .doOnSubscribe(f -> showChildLoading(f))
                .doFinally(() -> hideChildLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void onNext(CommonSubject iSubject) {
                        view.onChildReplySent(iSubject.getRespId(), toUserId, parentId, toNickName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onChildSendFailed();
                    }

                });
    }


    /**
     * 将评论标为已读
     */
    public void markAsRead(Long commentId) {
        if(ValueUtils.isZeroLong(commentId))
            return;

        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(commentId);
        // The request runs on the io scheduler and onNext runs on the main thread, where the view
        // is touched. Errors go to DefaultErrorObserver's own onError, since it is not overridden
        // here.
        model.markAsRead(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        AppLogger.logDebug("已读请求成功:" + getCommentId());
                        view.onMarkedAsRead();
                    }
                });
    }

    /**
     * 加载评论
     */
    public void loadComments() {
        Map<String, String> params = new HashMap<>();
        if(ValueUtils.isZeroLong(getCommentId()))
            return;

        GetCommentForm form = new GetCommentForm();
        // type may still be null here unless setType or loadReplyList filled it; the parent id
        // sent is the presenter's own comment id.
        form.setType(type);
        form.setPid(getCommentId());
        form.setPage(page);
        form.setRows(rows);
        form.setSortType(sortType);
        // Only the hide step is wired into this chain; no matching show is part of it.
        model.loadComments(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCommentLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommentSubject>(context) {

                    @Override
                    public void onNext(CommentSubject iSubject) {
                        // A page with resultSize 0 sets the no-more-data flag, and nothing here
                        // clears it again; the empty rows are still shown or appended.
                        if (iSubject.child.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // Page 1 replaces the list and brings the total, parent user and title,
                        // while any later page only appends rows. page is not advanced in this
                        // method.
                        if (page == 1) {
                            view.showComments(iSubject.child.rows, iSubject.child.total, iSubject.father, iSubject.title);
                        } else {
                            view.appendComments(iSubject.child.rows);
                        }
                    }
                });
    }


    /**
     * A type set here wins, since loadReplyList only fills type while it is null.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * ReplyFragment's name for loadComments. The screen hands the comment type over with
     * setCommentType, so it is taken from there when setType was not called.
     */
    public void loadReplyList() {
        if (type == null) {
            // Once filled, type stays set, so later calls skip getCommentType even if the screen's
            // value changes.
            type = getCommentType();
        }
        loadComments();
    }

    /**
     * ReplyFragment's name for updateLikeStatus: likeStatus is the comment's status before the tap,
     * and the view gets it back with the position.
     */
    public void changeLikeStatus(Long commentId, Integer likeStatus, int pos) {
        updateLikeStatus(commentId, likeStatus, pos);
    }

    /** Back to the first page, as after a new comment. */
    public void reset() {
        resetPaging();
    }

    /** The screen's sort choice (SortOrder code) is the list's sortType too. */
    @Override
    public void setSortOrder(Integer sortOrder) {
        super.setSortOrder(sortOrder);
        // A null sortOrder still reaches super but leaves sortType as it was.
        if (sortOrder != null) {
            setSortType(sortOrder);
        }
    }
}
