package com.mivano.p7i.common.constant;

/**
 * 协议页面类型: the {@code type} extra for ArouterNavigator.openCommonWebView.
 * CommonWebViewActivity loads the page for USER_AGREEMENT, USER_SECRET, CHARGE and POPULARITY;
 * the other names are the same pages under the names their callers use.
 */
public final class AgreementUrl {

    /**
     * 用户协议 (1)
     */
    public static final Integer USER_AGREEMENT = 1;

    /**
     * 隐私保护指引 (2)
     */
    public static final Integer USER_SECRET = 2;

    /**
     * 用户充值购买协议 (3)
     */
    public static final Integer CHARGE = 3;

    /**
     * 人气值统计管理办法 (4)
     */
    public static final Integer POPULARITY = 4;

    /**
     * 赏金说明 (5); CommonWebViewActivity has no page for it yet.
     */
    public static final Integer MONEY_INTRO = 5;

    /**
     * 隐私政策: the same page as USER_SECRET.
     */
    public static final Integer PRIVACY_POLICY = USER_SECRET;

    /**
     * 充值活动协议: the same page as CHARGE.
     */
    public static final Integer RECHARGE_AGREEMENT = CHARGE;

    /**
     * 人气值规则: the same page as POPULARITY.
     */
    public static final Integer POPULARITY_RULES = POPULARITY;

    /**
     * Opened from the popularity label of the home page: the POPULARITY page.
     */
    public static final Integer DEFAULT = POPULARITY;

    private AgreementUrl() {
    }
}
