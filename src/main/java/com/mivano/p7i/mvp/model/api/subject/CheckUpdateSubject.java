/*
 * Plain holder for an update-check response, with snake_case fields exposed through getters and
 * setters of matching names.
 */
package com.mivano.p7i.mvp.model.api.subject;

public class CheckUpdateSubject {
    private String apk_file_url;
    /**
     * Boxed Integer with no default, so getConstraint returns null when the value was never set,
     * and unboxing it then throws NullPointerException.
     */
    private Integer constraint;
    private String new_md5;
    private String new_version;
    /**
     * target_size is a String rather than a number, so a caller must parse it before doing any
     * arithmetic.
     */
    private String target_size;
    /**
     * Starts at 0 rather than null, so getUpdate yields 0 when the value is absent, unless
     * setUpdate(null) is called.
     */
    private Integer update = 0;
    private String update_log;

    public String getApk_file_url() {
        return apk_file_url;
    }

    public Integer getConstraint() {
        return constraint;
    }

    public String getNew_md5() {
        return new_md5;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getTarget_size() {
        return target_size;
    }

    public Integer getUpdate() {
        return update;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setApk_file_url(String apk_file_url) {
        this.apk_file_url = apk_file_url;
    }

    public void setConstraint(Integer constraint) {
        this.constraint = constraint;
    }

    public void setNew_md5(String new_md5) {
        this.new_md5 = new_md5;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setTarget_size(String target_size) {
        this.target_size = target_size;
    }

    public void setUpdate(Integer update) {
        this.update = update;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }
}
