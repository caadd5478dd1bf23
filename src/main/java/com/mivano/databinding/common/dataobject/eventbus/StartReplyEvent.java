/*
 * Deprecated event holding a boxed Long id and a nickname string, both set at construction.
 */
package com.mivano.databinding.common.dataobject.eventbus;

@Deprecated
public class StartReplyEvent {
    private Long louId;
    private String louZhuNickName;

    public StartReplyEvent(Long louId, String louZhuNickName) {
        this.louId = louId;
        this.louZhuNickName = louZhuNickName;
    }

    public Long getLouId() {
        return louId;
    }

    /**
     * Replaces the id; null is accepted.
     */
    public void setLouId(Long louId) {
        this.louId = louId;
    }
}
