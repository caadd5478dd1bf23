/*
 * Holds one flattened query result that combines a user, a question and an answer. Lombok
 * generates getters, setters, toString and equals/hashCode over every field, so two instances are
 * equal only when all fields match.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class QueryResultEntity {
    private String nickName;
    private Long userId;
    private String avatar;
    private String content;
    private Long objId;
    private Long qid;
    private Long aid;
    private Integer type;
    /**
     * Question and answer keep separate coordinate pairs, and every boxed field stays null until
     * it is set.
     */
    private Double questionLat;
    private Double questionLng;
    private Double answerLat;
    private Double answerLng;
    private String questionPosInfo;
    private String questionTitle;
    private Double questionDistance;
    private String answerCity;
    private String answerPosInfo;
    private Integer answerApprovalCount;
    private Integer answerUsefulCount;
    private Integer answerCommentCount;
    private Long gmtCreate;
    private Integer questionUsefulCount;
    private Integer questionAnswerCount;
    private Integer questionCommentCount;
    private String areaCode;
    private String distance;
}
