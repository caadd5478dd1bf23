package com.mivano.databinding.reply.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

/**
 * 主评论Subject
 */
public class CommentSubject {
    //标题
    public String title;
    //父用户信息
    public BaseUserInfoEntity father;
    //子评论集合
    public CommonListSubject<ReplyEntity> child;
}
