package com.mivano.p7i.common.dataobject.eventbus;

/**
 * Asks the reply sheet to open the child replies of a comment after a reply was sent. id is the
 * comment whose replies are loaded (the pid of the reply); parentId and nickName are carried as
 * the poster gives them.
 */
public class GoReplyChildEvent {
    private Long id;
    private Long parentId;
    private String nickName;

    public GoReplyChildEvent(Long id, Long parentId, String nickName) {
        this.id = id;
        this.parentId = parentId;
        this.nickName = nickName;
    }

    public Long getId() {
        return id;
    }
}
