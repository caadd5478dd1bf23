package com.mivano.p7i.common.dataobject.net;

import com.mivano.p7i.common.dataobject.net.common.CommonSubject;
import lombok.Data;

/**
 * 短信
 *
 */
@Data
public class SmsEntity extends CommonSubject {

    //验证码
    private String icode;

}
