/*
 * Data holder for one answer with author, location and counter fields; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class AnswerEntity {
    private Long aid;
    private Long qid;
    private String title;
    private String content;
    private String mediaRes;
    private Long userId;
    private String nickName;
    private String avatar;
    /**
     * Primitive doubles, so the coordinates read 0.0 rather than null when never set.
     */
    private double lat;
    private double lng;
    private String posInfo;
    private Long gmtCreate;
    private Long lastModifyTime;
    private String myIntro;
    private String summary;
    /**
     * Boxed counts stay null until set, unlike the primitive per-user flags below, which start at
     * 0.
     */
    private Integer approvalCount;
    private Integer disapprovalCount;
    private Integer usefulCount;
    private Integer commentCount;
    private Integer collectCount;
    private int useful = 0;//自己是否点赞
    private Integer isShowLoc;
    /**
     * As primitives these can never be null, so an unset value reads as 0.
     */
    private int approval = 0;
    private int disapproval = 0;
    private String city;
    //是否关注问题作者
    private int followAuthor;
    //是否收藏
    private int collect = 0;
    //问题与问答作者的距离
    private Double questionDistance;
    //被采纳情况
    private Integer adoptStatus;
    //所属问题标题
    private String questionTitle;


}
