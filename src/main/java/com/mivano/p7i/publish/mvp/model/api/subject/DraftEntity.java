/*
 * A plain mutable holder for one draft record, with a private field and a matching getter and
 * setter per value and no logic between them. Every field uses a boxed type, so a value never set
 * reads back as null rather than zero. Callers unboxing getAid, getQid, getPkId, getGmtCreate,
 * getType or the coordinate getters into primitives must check for null first.
 */
package com.mivano.p7i.publish.mvp.model.api.subject;

public class DraftEntity {
    private Long aid;
    private String content;
    private Long gmtCreate;
    private Long pkId;
    private Long qid;
    /**
     * 纬度
     */
    private Double questionLat;
    /**
     * 经度
     */
    private Double questionLng;
    private String summary;
    private String title;
    private Integer type;

    public Long getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getPkId() {
        return pkId;
    }

    public Long getQid() {
        return qid;
    }

    public Double getQuestionLat() {
        return questionLat;
    }

    public Double getQuestionLng() {
        return questionLng;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Setters store the argument as given, with no null, range or format check, so for example a
     * latitude outside -90 to 90 or an empty title passes through unchanged.
     */
    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionLat(Double questionLat) {
        this.questionLat = questionLat;
    }

    public void setQuestionLng(Double questionLng) {
        this.questionLng = questionLng;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
