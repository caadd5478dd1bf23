/*
 * Drives the child-reply screen over ReplyChildContract.Model: it toggles likes, sends child
 * replies, marks a comment read and loads pages of child comments, handing each result to a view
 * callback. Sending shows the loading view on subscribe and hides it when the stream ends, while
 * loading child comments only hides it. Paging state and the comment id come from BasePresenter,
 * and setSortOrder copies a non-null sort choice into sortType before the next load.
 */
package com.mivano.databinding.reply.mvp.presenter;

import app.error.DefaultErrorObserver;

import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetYNForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.databinding.reply.mvp.model.api.subject.ChildCommentSubject;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import contract.ReplyChildContract;

public class ReplyPresenter extends BasePresenter<ReplyChildContract.Model, ReplyChildContract.View> {

    @Inject
    public ReplyPresenter(ReplyChildContract.Model model) {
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
     * 隐藏子评论加载框
     */
    private void hideChildLoading() throws Throwable {
        view.hideLoading();
    }

    /**
     * 更新点赞状态
     */
    public void updateLikeStatus(Long commentId, Integer likeStatus, int pos) {
        // likeStatus is the status before the tap: the flipped one is sent, and the view gets back
        // the same pos and likeStatus.
        SetYNForm likeForm = new SetYNForm();
        likeForm.setId(commentId);
        // Same toggle as on the comment screen: only a status equal to the YES code sends NO, and
        // anything else, null included, sends YES.
        likeForm.setYesOrNo(YesNoFlag.YES.getCode().equals(likeStatus) ? YesNoFlag.NO.getCode() : YesNoFlag.YES.getCode());
        model.setLikeStatus(likeForm)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    // Any call DefaultErrorObserver makes to showMessage becomes onLikeFailed for
                    // this item, and the message text is dropped.
                    @Override
                    public void showMessage(String message) {
                        view.onLikeFailed(pos, likeStatus);
                    }

                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.onLikeSucceeded(pos, likeStatus);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace, then reports the failure with the same pos and
                        // pre-tap likeStatus.
                        e.printStackTrace();
                        view.onLikeFailed(pos, likeStatus);
                    }
                });
    }

    /**
     * 发送回复信息
     */
    public void sendChildReply(SetReplyChildForm form) {
        // The loading view is shown on subscribe and hidden by doFinally after success, error or
        // disposal. onError is not overridden, so failures get DefaultErrorObserver's own handling
        // and no view callback.
        model.sendChildReply(form)
                .doOnSubscribe(f -> showSendLoading(f))
                .doFinally(() -> hideSendLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {

                    @Override
                    public void onNext(CommonSubject iSubject) {
                        // Hands back the response id together with the form that was sent.
                        view.onChildReplySent(iSubject.getRespId(), form);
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
        // Network work runs on the io scheduler and onNext runs on the main thread.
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
     * 加载子评论
     */
    public void loadChildComments() {
        Map<String, String> params = new HashMap<>();
        // Every value is sent as a string, and getCommentId() must be non-null here; page 2 with
        // rows 20 becomes "2" and "20".
        params.put("commentId", getCommentId().toString());
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        params.put("sortType", String.valueOf(sortType));
        // No subscribeOn or observeOn is set, so callbacks run on whatever thread the model's
        // stream uses.
        model.loadChildComments(params)
                .doFinally(() -> hideChildLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<ChildCommentSubject>(context) {

                    @Override
                    public void onNext(ChildCommentSubject iSubject) {
                        // resultSize 0 sets the no-more-data flag, and the empty rows still go to
                        // the view.
                        if (iSubject.child.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        // Page 1 replaces the list and brings the parent comment, while later
                        // pages only append rows.
                        if (page == 1) {
                            view.showChildComments(iSubject.child.rows, iSubject.father);
                        } else {
                            view.appendChildComments(iSubject.child.rows);
                        }
                    }
                });
    }

    /** The screen's sort choice (SortOrder code) is the list's sortType too. */
    @Override
    public void setSortOrder(Integer sortOrder) {
        super.setSortOrder(sortOrder);
        // A null sortOrder reaches super but leaves sortType unchanged.
        if (sortOrder != null) {
            setSortType(sortOrder);
        }
    }
}
