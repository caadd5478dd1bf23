/*
 * Data holder pairing a BaseUserInfoEntity as father with a paged CommonListSubject of ReplyEntity
 * items as child.
 */
package com.mivano.p7i.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.mvp.model.api.subject.common.CommonListSubject;

public class CommentSubject {
    public BaseUserInfoEntity father;
    public CommonListSubject<ReplyEntity> child;
}
