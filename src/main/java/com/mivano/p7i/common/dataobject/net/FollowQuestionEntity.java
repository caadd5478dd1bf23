/*
 * Data holder for a followed question, with accessors generated by Lombok @Data.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class FollowQuestionEntity {

  private Long qid;
  private String title;
  private int followCount;
  private Long gmtCreate;

}
