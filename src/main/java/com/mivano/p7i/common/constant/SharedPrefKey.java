package com.mivano.p7i.common.constant;

/**
 * SharedPreferences 键: each constant's {@code name()} is the key its value is stored under.
 */
public enum SharedPrefKey {

    /**
     * 当前用户id
     */
    USER_ID,
    /**
     * 接口令牌
     */
    API_TOKEN,
    /**
     * 昵称
     */
    NICK_NAME,
    /**
     * 头像
     */
    AVATAR,
    /**
     * 手机号
     */
    PHONE_NUM,
    /**
     * 推送id
     */
    PUSH_ID,
    /**
     * 支付宝账号
     */
    ALIPAY_ACCOUNT,
    /**
     * 支付宝姓名
     */
    ALIPAY_NAME,
    /**
     * 当前纬度
     */
    CURRENT_LAT,
    /**
     * 当前经度
     */
    CURRENT_LNG,
    /**
     * 当前城市
     */
    CURRENT_CITY,
    /**
     * 当前区域编码
     */
    CURRENT_ADCODE,
    /**
     * 当前位置描述
     */
    CURRENT_POS_INFO,
    /**
     * 跳转位置描述
     */
    GO_POS_INFO,
    /**
     * 是否公开定位
     */
    LOC_OPEN,
    /**
     * 是否语音播报
     */
    IS_SPEAK,
    /**
     * 是否有更新
     */
    IS_UPDATE,
    /**
     * 是否刘海屏
     */
    IS_NOTCH,
    /**
     * 刘海高度
     */
    NOTCH_HEIGHT,
    /**
     * 表情面板高度
     */
    EMOJI_PANEL_HEIGHT,
    /**
     * 提问草稿标题
     */
    QUESTION_DRAFT_TITLE,
    /**
     * 提问草稿内容
     */
    QUESTION_DRAFT_CONTENT,
    /**
     * 问题页需要刷新
     */
    QUESTION_ACTIVITY_UPDATE,
    /**
     * 首页需要刷新
     */
    INDEX_FRAGMENT_UPDATE,
    /**
     * 未读通知数
     */
    UNREAD_NOTIFY_NUMBER,
    /**
     * 是否首次启动
     */
    HAS_FIRST_LAUNCHER_APP,
    /**
     * 是否首次看地图新闻
     */
    HAS_FIRST_MAP_NEWS,
    /**
     * 是否首次签到
     */
    HAS_FIRST_SIGN,
    /**
     * 是否首次看回答
     */
    HAS_FIRST_SINGLE_ANSWER,
    /**
     * 首页引导是否已看
     */
    HAS_GUIDE_INDEX,
    /**
     * 我的页引导是否已看
     */
    HAS_GUIDE_MINE,
    /**
     * 接单规则是否已读
     */
    HAS_READ_RECEIVE_QUESTION_RULE,
    /**
     * 隐私协议是否已读
     */
    HAS_READ_USER_SECRET,
    /**
     * 是否显示广告弹窗
     */
    SHOW_AD_DIALOG,
    /**
     * 上次运行的版本名
     */
    VERSION;
}
