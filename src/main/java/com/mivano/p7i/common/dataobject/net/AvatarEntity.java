package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class AvatarEntity {

    /**
     * userId  用户id
     * nickName  用户昵称
     * avatars  用户头像
     */

    private Long userId;

    private String nickName;

    private String avatars;
}
