/*
 * Pairs a user id and nick name with two int positions, startPos and endPos, through plain getters
 * and setters; both positions read 0 until set, and nothing here checks their order.
 */
package com.mivano.p7i.common.dataobject;

public class AtEntity {

    private Long userId;

    private String nickName;

    private int startPos;

    private int endPos;

    public int getEndPos() {
        return endPos;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStartPos() {
        return startPos;
    }

    public Long getUserId() {
        return userId;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
