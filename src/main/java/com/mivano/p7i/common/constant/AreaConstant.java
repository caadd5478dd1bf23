package com.mivano.p7i.common.constant;

/**
 * 区域类型: the {@code type} given to area entries (item type of the area lists).
 * Same value as the LocationScope code.
 */
public final class AreaConstant {

    /**
     * 省级 (1)
     */
    public static final Integer PROVINCE = 1;

    private AreaConstant() {
    }
}
