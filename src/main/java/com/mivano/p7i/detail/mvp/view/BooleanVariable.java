/*
 * Extends BaseVariable with one boolean value, which starts as true until setValue changes it.
 */
package com.mivano.p7i.detail.mvp.view;

import com.mivano.p7i.common.dataobject.BaseVariable;

/**
 * 布尔值变量
 */
public class BooleanVariable extends BaseVariable {
    /**
     * 布尔值
     */
    private boolean value = true;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
