/*
 * Extends BaseUserInfoEntity with one Integer follow field, which is null until set.
 */
package com.mivano.p7i.common.mvp.subject;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;

public class UserInfo2FollowEntity extends BaseUserInfoEntity {
    private Integer follow;

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }
}
