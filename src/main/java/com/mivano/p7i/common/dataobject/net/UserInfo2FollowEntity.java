package com.mivano.p7i.common.dataobject.net;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UserInfo2FollowEntity extends BaseUserInfoEntity {
    //是否关注
    private Integer follow;


}
