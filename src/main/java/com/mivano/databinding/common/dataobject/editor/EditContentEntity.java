package com.mivano.databinding.common.dataobject.editor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One block of edited content. type should hold one of the constants below, and getItemType
 * returns it to the list adapter.
 */
public class EditContentEntity implements MultiItemEntity {
    /**
     * Codes stored in type and returned by getItemType. They match the codes listed beside the
     * type field.
     */
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int VIDEO = 3;
    public static final int POI = 4;
    public static final int IMAGE_GIF = 5;

    private Integer type;//1文本,2图片,3视频,4POI,5GIF图片

    public Integer getType() {
        return type;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalVideoCaptureUrl() {
        return localVideoCaptureUrl;
    }

    public String getVideoCaptureUrl() {
        return videoCaptureUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    private String textContent;
    //图片url
    private String imageUrl;

    public Integer getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(Integer imageIndex) {
        this.imageIndex = imageIndex;
    }

    private Integer imageIndex;

    private String localVideoCaptureUrl;
    //视频缩略图
    private String videoCaptureUrl;
    //视频url
    private String videoUrl;
    private Integer videoIndex;
    private String posInfo;
    private Double lng;
    private Double lat;
    private Long shootTime;
    private Integer mediaWidth;
    private Integer mediaHeight;
    /**
     * select starts null while playGif starts false, so check select for null before unboxing it.
     */
    private Boolean select;
    private Boolean playGif = false;
    /**
     * Primitive, so it is always false or true and never null.
     */
    private boolean imageError = false;


    public boolean isImageError() {
        return imageError;
    }

    public void setImageError(boolean imageError) {
        this.imageError = imageError;
    }

    public Integer getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(Integer videoIndex) {
        this.videoIndex = videoIndex;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Long getShootTime() {
        return shootTime;
    }

    public void setShootTime(Long shootTime) {
        this.shootTime = shootTime;
    }

    public Integer getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(Integer mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    /**
     * Both overloads store into the same field. An int argument binds here; an Integer argument
     * binds to the boxed form, which can store null.
     */
    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public Integer getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(Integer mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public void setVideoCaptureUrl(String videoCaptureUrl) {
        this.videoCaptureUrl = videoCaptureUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalVideoCaptureUrl(String localVideoCaptureUrl) {
        this.localVideoCaptureUrl = localVideoCaptureUrl;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * type has no default, so set it before the adapter reads the item type. A null type throws
     * NullPointerException on unboxing.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public Boolean getPlayGif() {
        return playGif;
    }

    public void setPlayGif(Boolean playGif) {
        this.playGif = playGif;
    }

}
