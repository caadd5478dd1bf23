/*
 * Deprecated holder of two boxed ids, one to show and one to hide; both stay null until their
 * setters run.
 */
package com.mivano.databinding.common.dataobject.eventbus;

@Deprecated
public class SelectBottomSheetPage {
    private Integer showId;
    private Integer hideId;

    public Integer getHideId() {
        return hideId;
    }

    public Integer getShowId() {
        return showId;
    }

    public void setHideId(Integer hideId) {
        this.hideId = hideId;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }
}
