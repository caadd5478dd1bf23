/*
 * Describes one nearby user as a Lombok bean; lat and lng are primitive doubles, so unset values
 * read 0.0, not null.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NearByUserEntity {

    /**
     * 用户Id
     */

    private Long userId;
    /**
     * 排序值
     */
    private Integer sortValues;
    /**
     * 所在纬度
     */

    private double lat;
    /**
     * 所在经度
     */
    private double lng;
    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 用户头像
     */
    private String avatar;
}
