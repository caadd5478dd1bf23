/*
 * Plain data holder for one config entry: enable, extra, id, intro and type, with getters and
 * setters and no logic.
 */
package com.mivano.p7i.common.mvp.subject;

public class ConfigEntity {
    /**
     * enable is an Integer, not a boolean, so a caller must compare its value and handle null when
     * it was never set.
     */
    private Integer enable;
    private String extra;
    private Integer id;
    private String intro;
    private Integer type;

    public Integer getEnable() {
        return enable;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getType() {
        return type;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
