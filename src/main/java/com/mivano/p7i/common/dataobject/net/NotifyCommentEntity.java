/*
 * Carries one comment notification's fields as a Lombok @Data bean, with generated accessors,
 * equals, hashCode and toString.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NotifyCommentEntity {
    private String nickName;
    private Long userId;
    private String avatar;
    private String content;
    private Long commentId;
    private Long qid;
    private Long aid;
    private Integer isRead;
    private Long feedGmtCreate;
    private Long gmtCreate;
    private Long notifyId;
    /**
     * Stored as a plain field only; unlike the at-me entity, nothing here exposes it as a list
     * item type.
     */
    private Integer type;
    private Integer answerUsefulCount;
    private Integer answerCommentCount;
    private Integer questionUsefulCount;
    private Integer questionAnswerCount;
}
