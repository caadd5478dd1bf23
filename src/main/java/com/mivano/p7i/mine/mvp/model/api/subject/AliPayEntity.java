package com.mivano.p7i.mine.mvp.model.api.subject;

import lombok.Data;

/**
 * 支付宝支付: the signed order string from alipay/doPay, handed unchanged to PayTask.payV2.
 */
@Data
public class AliPayEntity {
    //order info string for PayTask
    private String order;

    //orderNo
    private String orderNo;
}
