/*
 * Holds one newly earned achievement's name, id and time as a Lombok bean.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NewAchievementEntity {
    /**
     * 成就名称
     */
    private String achievementName;
    /**
     * 获得时间
     */
    private Long gmtCreate;
    /**
     * 成就id
     */

    private Integer achievementId;
}
