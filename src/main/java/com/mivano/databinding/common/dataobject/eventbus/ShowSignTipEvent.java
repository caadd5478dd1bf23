package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Posted after a location fix with the district (AMap getDistrict) the user is in; may be null or
 * empty when the fix has none.
 */
public class ShowSignTipEvent {
    private String distinct;

    public ShowSignTipEvent(String distinct) {
        this.distinct = distinct;
    }

    public String getDistinct() {
        return distinct;
    }
}
