package com.mivano.p7i.common.dataobject.form.set;

/**
 * Publishes an answer to a question. The fields are sent as request parameters under their own
 * names, and fields left null are not sent. anonymous and showLoc are YES/NO codes.
 */
public class SetPublishAnswerForm {

    /**
     * 问题id
     */
    private Long questionId;

    /**
     * 回答内容
     */
    private String content;

    /**
     * 纬度
     */
    private double lat;

    /**
     * 经度
     */
    private double lng;

    /**
     * 区县
     */
    private String areaCode;

    /**
     * 位置信息
     */
    private String posInfo;

    /**
     * 城市
     */
    private String cityName;

    /**
     * 是否匿名
     */
    private Integer anonymous;

    /**
     * 是否显示位置
     */
    private Integer showLoc;

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setShowLoc(Integer showLoc) {
        this.showLoc = showLoc;
    }
}
