/*
 * Deprecated event exposing one public boxed Long, set by its constructor.
 */
package com.mivano.databinding.common.dataobject.eventbus;

@Deprecated
public class OpenDetailEvent {
    public Long mid;

    public OpenDetailEvent(Long mid) {
        this.mid = mid;
    }
}
