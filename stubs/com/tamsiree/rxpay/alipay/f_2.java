package com.tamsiree.rxpay.alipay;

import java.util.Map;

/**
 * Stand-in for RxTool's Alipay pay result (com.tamsiree.rxpay.alipay, not served), under the
 * obfuscated name the code uses: it reads the map that Alipay's PayTask.payV2 returns.
 * {@code c()} is the result status ("9000" = paid), {@code b()} the result text. A missing map
 * or key gives null, which the caller treats as not paid.
 */
public class f_2 {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public f_2(Map<String, String> rawResult) {
        if (rawResult == null) {
            resultStatus = null;
            result = null;
            memo = null;
        } else {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    /** The result text Alipay sent back. */
    public String b() {
        return result;
    }

    /** The result status: "9000" when paid, anything else (or null) when not. */
    public String c() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
