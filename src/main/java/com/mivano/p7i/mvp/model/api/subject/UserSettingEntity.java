/*
 * Holds one setting, enableLoc, as a boxed Integer that stays null until it is set.
 */
package com.mivano.p7i.mvp.model.api.subject;

public class UserSettingEntity {

    private Integer enableLoc;

    public Integer getEnableLoc() {
        return enableLoc;
    }

    public void setEnableLoc(Integer enableLoc) {
        this.enableLoc = enableLoc;
    }
}
