/*
 * Builds inline rich-text tokens that carry JSON, each padded with a space on both sides.
 */
package com.mivano.p7i.common.utils;

import com.alibaba.fastjson.JSONObject;

public class RichTextSourceBuilder {

    /**
     * 标记@某人
     */
    public static String buildAT(Long userId, String userName) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("userName",userName);

        // A mention wraps its object in @[...].
        return " @["+jsonObject.toJSONString()+"] ";
    }

    public static String buildPos(String posInfo, double lat, double lng) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("posInfo",posInfo);
        jsonObject.put("lat",lat);
        jsonObject.put("lng",lng);

        // A position token places its JSON object straight after @, with no brackets.
        return " @"+jsonObject.toJSONString()+" ";
    }
}
