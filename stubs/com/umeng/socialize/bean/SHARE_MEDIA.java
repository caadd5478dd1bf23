package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platform enum (com.umeng.socialize.bean, not served): the platforms
 * the code shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
