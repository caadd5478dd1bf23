/*
 * Extends PageParam with an invitePostId and a free-text keyword. Both read null when not
 * supplied, and the keyword is stored as given, without trimming.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetFollowForm extends PageParam {
    /**
     * 问题ID
     */
    private Long invitePostId;
    /**
     * 像搜索框一样，输入关键字
     */
    private String keyword;

    public Long getInvitePostId() {
        return invitePostId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setInvitePostId(Long invitePostId) {
        this.invitePostId = invitePostId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
