package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 用户个人设置
 */
@Data
public class UserSettingEntity {

    //是否接收到陌生人任务
    private Integer enableLoc;


}
