/*
 * Holds one feed entry as a mutable bean in which every field is a boxed number or a String. Each
 * field therefore starts as null, and any getter may return null until its setter runs. Getters
 * and setters copy values straight in and out with no checks or conversions. Identifiers, author
 * details, text, counters and question location sit side by side in one flat object, and type is
 * stored as an Integer that nothing here interprets.
 */
package com.mivano.p7i.common.dataobject;

/**
 * 动态列表
 */
public class DynamicEntity {



    private Long userId;

    private String nickName;

    private String avatar;

    /**
     * Separate from gmtCreate below; each has its own setter, and neither is filled from the
     * other.
     */
    private Long feedTime;

    private String posInfo;

    /**
     * id, aid and qid are three separate Long identifiers; no accessor derives one from another.
     */
    private Long id;

    private String content;

    private String mediaRes;

    private String summary;

    /**
     * Integer counters such as this one and approvalCount, disApprovalCount, CommentCount and
     * answerCount must be null-checked before unboxing, or a NullPointerException results.
     */
    private Integer usefulCount;

    private Integer approvalCount;

    private Integer disApprovalCount;

    /**
     * Kept as a raw Integer; this class defines no constants for its values and checks none of
     * them.
     */
    private Integer type;

    private Integer isShowLoc;

    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0, unlike the primitive lat and
     * lng in AnswerEntity.
     */
    private Double questionLng;
    private Double questionLat;

    /**
     * Stored as given and not computed from questionLng and questionLat here, so the three values
     * can disagree if they are set separately.
     */
    private  Double questionDistance;

    /**
     * The capitalised field name is reached only through getCommentCount and setCommentCount.
     */
    private Integer CommentCount;

    private Long qid;

    private String questionTitle;

    private Integer answerCount;

    private Long gmtCreate;

    private Long aid;

    public Long getUserId(){
        return userId;
    }

    public Long getAid() {
        return aid;
    }


    public Integer getAnswerCount() {
        return answerCount;
    }

    public Integer getApprovalCount() {
        return approvalCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public String getContent() {
        return content;
    }

    public Integer getDisApprovalCount() {
        return disApprovalCount;
    }

    public Long getFeedTime() {
        return feedTime;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsShowLoc() {
        return isShowLoc;
    }

    public String getMediaRes() {
        return mediaRes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Long getQid() {
        return qid;
    }


    public Double getQuestionDistance() {
        return questionDistance;
    }

    public Double getQuestionLat() {
        return questionLat;
    }

    public Double getQuestionLng() {
        return questionLng;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSummary() {
        return summary;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUsefulCount() {
        return usefulCount;
    }



    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }


    public void setApprovalCount(Integer approvalCount) {
        this.approvalCount = approvalCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the capitalised CommentCount field; the parameter's lowercase name differs in case,
     * so the assignment needs no this. qualifier.
     */
    public void setCommentCount(Integer commentCount) {
        CommentCount = commentCount;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setDisApprovalCount(Integer disApprovalCount) {
        this.disApprovalCount = disApprovalCount;
    }



    public void setFeedTime(Long feedTime) {
        this.feedTime = feedTime;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShowLoc(Integer isShowLoc) {
        this.isShowLoc = isShowLoc;
    }

    public void setMediaRes(String mediaRes) {
        this.mediaRes = mediaRes;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQid(Long qid) {
        this.qid = qid;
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


    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsefulCount(Integer usefulCount) {
        this.usefulCount = usefulCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
