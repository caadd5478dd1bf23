/*
 * Question record that can also stand for an ad row, carrying an image address and a detail
 * address next to a type marker that picks how the row is drawn.
 */
package com.mivano.p7i.plate.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.QuestionEntity;

public class QuestionWithAdEntity extends QuestionEntity {

    private int adType = 0;
    private String detailUrl;
    private String imageUrl;

    public int getAdType() {
        return adType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the ad marker, so the multi-item adapter uses the ad layout for 1 and the question
     * layout for 0.
     */
    @Override
    public int getItemType() {
        return getAdType();
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
