package com.mivano.databinding.reply.mvp.model.api.subject;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;

/**
 * 子评论Subject
 */
public class ChildCommentSubject {

    //父评论
    public ReplyEntity father;
    //子评论
    public CommonListSubject<ReplyChildEntity> child;
}
