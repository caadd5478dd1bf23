package com.mivano.p7i.common.constant;

/**
 * 设置项键: names used as SharedPreferences keys via {@code name()}.
 */
public enum SettingKey {

    /**
     * 地图新闻是否自动轮播 (boolean).
     */
    SETTING_IS_MAPNEWS_TIMER;
}
