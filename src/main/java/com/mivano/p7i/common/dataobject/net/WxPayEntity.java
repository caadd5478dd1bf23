package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 微信支付
 */
@Data
public class WxPayEntity {
    //appid
    private String appid;

    //partnerid
    private String partnerid;

    //prepayid
    private String prepayid;

    //noncestr
    private String noncestr;

    //sign
    private String sign;

    //mwebUrl
    private String mwebUrl;

    //timestamp
    private String timestamp;

}
