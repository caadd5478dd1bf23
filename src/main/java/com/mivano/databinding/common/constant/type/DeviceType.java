package com.mivano.databinding.common.constant.type;

/**
 * 编辑端类型: the {@code editClient} of an answer, i.e. which client last edited it.
 */
public enum DeviceType {

    /**
     * PC端 (1): answers last edited on a PC cannot be edited in the app.
     */
    PC(1);

    private final Integer code;

    DeviceType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
