/*
 * Data holder for an achievement record; Lombok @Data generates accessors, equals, hashCode and
 * toString, and every field may be null.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class AchievementEntity {
    private Long id;
    private Integer achievementId;
    private Long gmtCreate;
    private Integer status;
    private Integer type;
    private Integer amount;
    private String achievementName;
    private String achievementDesc;
    private Integer rating;
    private String imageUrl;

}
