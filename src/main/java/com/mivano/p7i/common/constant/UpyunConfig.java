package com.mivano.p7i.common.constant;

/**
 * 又拍云上传配置: bucket (空间名), operator and operator password for the UpYun form uploads.
 * Placeholders: replace them with the real UpYun account before uploading.
 */
public final class UpyunConfig {

    /**
     * 空间名
     */
    public static final String BUCKET_NAME = "YOUR_UPYUN_BUCKET";

    /**
     * 操作员账号
     */
    public static final String OPERATOR_NAME = "YOUR_UPYUN_OPERATOR";

    /**
     * 操作员密码 (the callers send its MD5).
     */
    public static final String SECRET_KEY = "YOUR_UPYUN_OPERATOR_PASSWORD";

    private UpyunConfig() {
    }
}
