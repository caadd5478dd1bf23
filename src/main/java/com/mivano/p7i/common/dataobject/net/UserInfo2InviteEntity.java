package com.mivano.p7i.common.dataobject.net;

import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UserInfo2InviteEntity extends BaseUserInfoEntity {
    //是否邀请
    private Integer invite;

}
