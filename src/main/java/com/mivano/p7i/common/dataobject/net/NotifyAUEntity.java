/*
 * Notification record that extends the answer's fields with the source user, creation time and
 * notification type.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 通知
 */

@Data
public class NotifyAUEntity extends AnswerEntity{
    private String fromNickName;//来源用户的昵称
    private Long fromUserId;//来源用户id
    private String fromAvatar;//来源用户头像
    private Long feedGmtCreate;//该条数据的生成时间
    private Integer type;//隶属的通知类型

}
