/*
 * Extends BaseUserInfoEntity with one Integer invite field for the invite page's user list; it is
 * null until set.
 */
package com.mivano.p7i.common.mvp.subject;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;

/**
 * @描述 邀请页 用户列表
 */
public class UserInfo2InviteEntity extends BaseUserInfoEntity {
    private Integer invite;

    public Integer getInvite() {
        return invite;
    }

    public void setInvite(Integer invite) {
        this.invite = invite;
    }
}
