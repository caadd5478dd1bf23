/*
 * Event carrying either three strings or one JSONObject, depending on which constructor built it.
 * Fields that constructor does not take stay null.
 */
package com.mivano.databinding.common.dataobject.eventbus;

import org.json.JSONObject;

public class EBPush2ActivityEvent {
    private String title;
    private String text;
    private String custom;
    private JSONObject jsonObject;

    /**
     * Leaves jsonObject null, so receivers must check which form they got.
     */
    public EBPush2ActivityEvent(String title, String text, String custom) {
        this.title = title;
        this.text = text;
        this.custom = custom;
    }

    /**
     * Leaves title, text and custom null; only the JSON form is filled.
     */
    public EBPush2ActivityEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getCustom() {
        return custom;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
