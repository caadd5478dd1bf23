package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng push's message (com.umeng.message.entity; the push service needs Umeng's
 * servers): the JSON a push delivers, with the body fields read out.
 */
public class UMessage {

    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        JSONObject body = raw.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
