/*
 * Reply data for a nested reply, adding the replied-to user's nickname, avatar and id, plus the
 * parent id.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class ReplyChildEntity extends BaseReplyEntity {

    // 回复到的昵称
    private String toNickName;
    // 回复到的用户头像
    private String toAvatar;
    // 回复到的用户id
    private Long toUserId;
    // 父id
    private Long parentId;

}
