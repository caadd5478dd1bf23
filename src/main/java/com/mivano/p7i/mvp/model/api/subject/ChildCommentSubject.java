/*
 * Data holder for a parent ReplyEntity together with a paged list of its ReplyChildEntity
 * children, in public fields.
 */
package com.mivano.p7i.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.net.ReplyChildEntity;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.mvp.model.api.subject.common.CommonListSubject;

public class ChildCommentSubject {

    public ReplyEntity father;

    public CommonListSubject<ReplyChildEntity> child;
}
