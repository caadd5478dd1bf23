package com.mivano.laoyoutiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * 工具类：SharedPreference缓存工具类
 */
public class SpCache {

    // 保存缓存时的时间颗粒的常量-->秒
    public static final int SECOND = 1;
    // 每分钟秒数
    public static final int SECONDS_PER_MINUTE = 60;
    // 每小时秒数
    public static final int SECONDS_PER_HOUR = 60 * 60;
    // 每天秒数
    public static final int SECONDS_PER_DAY = 60 * 60 * 24;
    // 保存缓存时的时间颗粒的常量--> 一直存在不会删除的
    public static final int NEVER_EXPIRE = Integer.MAX_VALUE;
    // 每秒毫秒数
    public static final int MILLIS_PER_SECOND = 1000;

    // 配置表名
    private static final String PREFS_NAME = "config";
    /**
     * Every value is stored as the JSON string of an SpSaveModel holding the lifetime in seconds,
     * the value and the save time in milliseconds. Keys must be read back with the matching
     * getter.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static SpCache instance;

    private SpCache(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        // One editor is shared by every put method, and each put commits synchronously before
        // returning.
        editor = prefs.edit();
    }

    public static SpCache getInstance(Context context) {
        // Only the first call's context is used; later context arguments are ignored.
        if (null == instance) {
            instance = new SpCache(context);
        }
        return instance;
    }

    /**
     * 获取缓存中的布尔型数据
     * @param key          键
     * @param defaultValue 默认值
     * @return 缓存的数据
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // A key holding a non-String preference throws ClassCastException, and a stored string
        // that is not valid JSON makes the parse throw.
        String json = prefs.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            SpSaveModel<Boolean> model = JSON.parseObject(json, new TypeReference<SpSaveModel<Boolean>>() {
            });
            // 判断该缓存是不是有效、就是未过期
            if (isValid(model.getCurrentTime(), model.getSaveTime())) {
                return model.getValue();
            }
        }
        // Expired entries stay in storage, and every read of them returns the default.
        return defaultValue;
    }

    /**
     * 获取缓存中的整型数据
     * @param key          键
     * @param defaultValue 默认值
     * @return 缓存的数据
     */
    public Integer getInteger(String key, int defaultValue) {
        String json = prefs.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            SpSaveModel<Integer> model = JSON.parseObject(json, new TypeReference<SpSaveModel<Integer>>() {
            });
            // 判断该缓存是不是有效、就是未过期
            if (isValid(model.getCurrentTime(), model.getSaveTime())) {
                // A stored null is returned as null rather than the default.
                return model.getValue();
            }
        }
        return defaultValue;
    }

    /**
     * 获取缓存中的长整型数据
     * @param key          键
     * @param defaultValue 默认值
     * @return 缓存的数据
     */
    public long getLong(String key, long defaultValue) {
        String json = prefs.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            SpSaveModel<Long> model = JSON.parseObject(json, new TypeReference<SpSaveModel<Long>>() {
            });
            // 判断该缓存是不是有效、就是未过期
            if (isValid(model.getCurrentTime(), model.getSaveTime())) {
                // A stored null throws here on unboxing, and the same applies in getBoolean.
                return model.getValue();
            }
        }
        return defaultValue;
    }

    /**
     * 获取缓存中的字符串型数据
     * @param key          键
     * @param defaultValue 默认值
     * @return 缓存的数据 没有查找到时、缓存过期则返回默认值
     */
    public String getString(String key, String defaultValue) {
        String json = prefs.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            SpSaveModel<String> model = JSON.parseObject(json, new TypeReference<SpSaveModel<String>>() {
            });
            // 判断该缓存是不是有效、就是未过期
            if (isValid(model.getCurrentTime(), model.getSaveTime())) {
                return model.getValue();
            }
        }
        return defaultValue;
    }

    /**
     * 判断该缓存是不是有效、就是未过期
     * @param currentTime
     * @param saveTime
     * @return true 为未过期 false为过期
     */
    public boolean isValid(long currentTime, int saveTime) {
        // Lifetime is checked in whole seconds. With saveTime 60, a read 59.999 s later is valid
        // and a read at 60 s is not. A zero or negative lifetime is never valid unless the clock
        // is set back before the save time. NEVER_EXPIRE lasts about 68 years.
        long nowTime = System.currentTimeMillis();
        long time = (nowTime - currentTime) / 1000;
        return time < saveTime;
    }

    /**
     * 保存
     * @param key
     * @param value
     */
    public void putObject(String key, Object value, int saveTime) {
        // saveTime is in seconds, e.g. 2 * SECONDS_PER_DAY. value may be of any type, but the
        // getters read only Boolean, Integer, Long and String.
        SpSaveModel model = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        String json = JSON.toJSONString(model);
        // 把数据放进sp中
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存布尔型数据 --->默认一直存在不会删除
     * @param key   键
     * @param value 数据
     */
    public void putBoolean(String key, boolean value) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(NEVER_EXPIRE, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        // Same as putBooleanExpiring with NEVER_EXPIRE as the lifetime.
        editor.commit();
    }

    /**
     * 保存布尔型数据
     * @param key      键
     * @param value    值
     * @param saveTime 有效时间
     */
    public void putBooleanExpiring(String key, boolean value, int saveTime) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存整型数据 --> 默认一直存在不会删除
     * @param key   键
     * @param value 数据
     */
    public void putInteger(String key, int value) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(NEVER_EXPIRE, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存整型数据
     * @param key      键
     * @param value    值
     * @param saveTime 有效时间
     */
    public void putIntegerExpiring(String key, int value, int saveTime) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存长整型数据 --> 默认一直存在不会删除
     * @param key   键
     * @param value 数据
     */
    public void putLong(String key, long value) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(NEVER_EXPIRE, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存长整型数据
     * @param key      键
     * @param value    值
     * @param saveTime 有效时间
     */
    public void putLongExpiring(String key, long value, int saveTime) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存字符串型数据 --> 默认一直存在不会删除
     * @param key   键
     * @param value 数据
     */
    public void putString(String key, String value) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(NEVER_EXPIRE, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 保存字符串型数据 --> 可以设置有效时间
     * @param key      键
     * @param value    数据
     * @param saveTime 缓存时间
     */
    public void putStringExpiring(String key, String value, int saveTime) {
        // 创建一个model 将value等数据给model
        SpSaveModel model = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        // 序列化model
        String json = JSON.toJSONString(model);
        // 保存
        editor.putString(key, json);
        editor.commit();
    }
}
