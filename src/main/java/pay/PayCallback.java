package pay;

/**
 * Result of a payment started through a payment SDK. Both methods get the SDK's result status
 * (Alipay: "9000" is success).
 */
public interface PayCallback {

    void onSuccess(String result);

    void onError(String result);
}
