/*
 * Holds one user setting, the location flag, as a boxed Integer that stays null until it is set.
 */
package com.mivano.p7i.common.dataobject.form.set;

/**
 * 设置信息表单对象
 */
public class SetUserSettingForm {
    /** 是否允许定位 */
    private Integer enableLoc;

    public Integer getEnableLoc() {
        return enableLoc;
    }

    public void setEnableLoc(Integer enableLoc) {
        this.enableLoc = enableLoc;
    }
}
