/*
 * Plain holder for one query result that carries answer-side and question-side data, plus shared
 * author, content, location and timestamp fields. Every field is a boxed type, so any value that
 * was never set stays null. Each getter returns its field as stored.
 */
package com.mivano.p7i.mvp.model.api.subject;

public class QueryResultEntity {
    /**
     * Answer-side fields: the answer id, approval, comment and useful counts, city, coordinates
     * and position text.
     */
    private Long aid;
    private Integer answerApprovalCount;
    private String answerCity;
    private Integer answerCommentCount;
    private Double answerLat;
    private Double answerLng;
    private String answerPosInfo;
    private Integer answerUsefulCount;

    /**
     * Shared fields: area code, author avatar and nickname, content, a distance held as a String,
     * creation time, an object id and the question id.
     */
    private String areaCode;
    private String avatar;
    private String content;
    /**
     * distance is a String while questionDistance is a Double, so the two cannot be compared
     * unless this one is parsed first.
     */
    private String distance;
    /**
     * Creation time is a boxed Long; unboxing it when no value was set throws
     * NullPointerException.
     */
    private Long gmtCreate;
    private String nickName;
    private Long objId;
    private Long qid;

    /**
     * Question-side fields: answer, comment and useful counts, a numeric distance, coordinates,
     * position text and title, followed by the result type and user id.
     */
    private Integer questionAnswerCount;
    private Integer questionCommentCount;
    private Double questionDistance;
    private Double questionLat;
    private Double questionLng;
    private String questionPosInfo;
    private String questionTitle;
    private Integer questionUsefulCount;
    /**
     * type is an unconstrained Integer; nothing here checks which values are allowed.
     */
    private Integer type;
    private Long userId;

    public Long getAid() {
        return aid;
    }

    public Integer getAnswerApprovalCount() {
        return answerApprovalCount;
    }

    public String getAnswerCity() {
        return answerCity;
    }

    public Integer getAnswerCommentCount() {
        return answerCommentCount;
    }

    /**
     * Returns null when no latitude was set, and unboxing that to double throws
     * NullPointerException, so check for null before any arithmetic.
     */
    public Double getAnswerLat() {
        return answerLat;
    }

    public Double getAnswerLng() {
        return answerLng;
    }

    public String getAnswerPosInfo() {
        return answerPosInfo;
    }

    public Integer getAnswerUsefulCount() {
        return answerUsefulCount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDistance() {
        return distance;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getObjId() {
        return objId;
    }

    public Long getQid() {
        return qid;
    }

    public Integer getQuestionAnswerCount() {
        return questionAnswerCount;
    }

    public Integer getQuestionCommentCount() {
        return questionCommentCount;
    }

    /**
     * Unlike getDistance, this returns a Double, which stays null rather than 0 when the value is
     * missing.
     */
    public Double getQuestionDistance() {
        return questionDistance;
    }

    public Double getQuestionLat() {
        return questionLat;
    }

    public Double getQuestionLng() {
        return questionLng;
    }

    public String getQuestionPosInfo() {
        return questionPosInfo;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public Integer getQuestionUsefulCount() {
        return questionUsefulCount;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Setters store the argument exactly as given, including null, with no range or format checks.
     */
    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setAnswerApprovalCount(Integer answerApprovalCount) {
        this.answerApprovalCount = answerApprovalCount;
    }

    public void setAnswerCity(String answerCity) {
        this.answerCity = answerCity;
    }

    public void setAnswerCommentCount(Integer answerCommentCount) {
        this.answerCommentCount = answerCommentCount;
    }

    public void setAnswerLat(Double answerLat) {
        this.answerLat = answerLat;
    }

    public void setAnswerLng(Double answerLng) {
        this.answerLng = answerLng;
    }

    public void setAnswerPosInfo(String answerPosInfo) {
        this.answerPosInfo = answerPosInfo;
    }

    public void setAnswerUsefulCount(Integer answerUsefulCount) {
        this.answerUsefulCount = answerUsefulCount;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Stores any Long without conversion; getGmtCreate returns the same value unchanged.
     */
    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionAnswerCount(Integer questionAnswerCount) {
        this.questionAnswerCount = questionAnswerCount;
    }

    public void setQuestionCommentCount(Integer questionCommentCount) {
        this.questionCommentCount = questionCommentCount;
    }

    public void setQuestionDistance(Double questionDistance) {
        this.questionDistance = questionDistance;
    }

    public void setQuestionLat(Double questionLat) {
        this.questionLat = questionLat;
    }

    public void setQuestionLng(Double questionLng) {
        this.questionLng = questionLng;
    }

    public void setQuestionPosInfo(String questionPosInfo) {
        this.questionPosInfo = questionPosInfo;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionUsefulCount(Integer questionUsefulCount) {
        this.questionUsefulCount = questionUsefulCount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
