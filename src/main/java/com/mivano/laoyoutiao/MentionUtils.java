package com.mivano.laoyoutiao;

import com.alibaba.fastjson.JSONObject;

public class MentionUtils {

    /**
     * 构建用户@的文本，用于评论发布和显示
     * @param userId
     * @param userName
     * @return 前后自带空格
     */
    public static String buildUserMention(Long userId, String userName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        // User mentions wrap the JSON in brackets as @[{...}], while location mentions use a bare
        // @{...}. Both are padded with one space on each side.
        return " @[" + jsonObject.toJSONString() + "] ";
    }

    /**
     * 构建位置@的文本，用于评论发布和显示
     * @param posInfo 地址信息
     * @param lat 纬度
     * @param lng 经度
     * @return 前后自带空格
     */
    public static String buildLocationMention(String posInfo, double lat, double lng) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("posInfo", posInfo);
        jsonObject.put("lat", lat);
        jsonObject.put("lng", lng);
        return " @" + jsonObject.toJSONString() + " ";
    }
}
