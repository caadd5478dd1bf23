/*
 * Plain data holder for one feed item, combining author, question and answer fields. Lombok @Data
 * supplies its getters, setters, equals, hashCode and toString.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class DynamicEntity {
  private Long id;
  private Long userId;
  private String nickName;
  private String avatar;
  // 类型
  private Integer type;
  private Long aid;
  private Long gmtCreate;
  private String posInfo;
  private Long qid;
  private String content;
  // 媒体资源
  private String mediaRes;
  private Integer usefulCount;
  private Integer approvalCount;
  private Integer disApprovalCount;
  private Double questionDistance;
  private Integer answerCount;
  /**
   * The flag is an Integer rather than a boolean, so it can also be null when unset.
   */
  private Integer isShowLoc;
  private String summary;
  private Integer CommentCount;
  private String questionTitle;
  private Long feedTime;
  private Double questionLat;
  private Double questionLng;
}
