/*
 * Extends BaseVariable with one Long value, which stays null until setValue assigns one.
 */
package com.mivano.p7i.detail.mvp.view;

import com.mivano.p7i.common.dataobject.BaseVariable;

/**
 * 长整型变量
 */
public class LongVariable extends BaseVariable {
    /**
     * 长整型值
     */
    private Long value;

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
