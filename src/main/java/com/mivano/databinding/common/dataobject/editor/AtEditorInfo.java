/*
 * EditorInfo subtype holding a user id and a message. Both constructors fix its view type at 5, so
 * callers never need setType.
 */
package com.mivano.databinding.common.dataobject.editor;

public class AtEditorInfo extends EditorInfo {
    private String userId;  //@用户的ID
    private String info; //@用户的消息

    public AtEditorInfo() {
        setType(5);
    }

    public String getInfo() {
        return info;
    }

    public String getUserId() {
        return userId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets the type before the fields, matching the no-arg constructor.
     */
    public AtEditorInfo(String userId, String info) {
        setType(5);
        this.userId = userId;
        this.info = info;
    }
}
