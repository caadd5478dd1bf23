package com.mivano.p7i.common.constant;

/**
 * Model 类型: the {@code type} of a Model posted in a CurrentDataEvent when no list is shown.
 * A Model built from a list keeps type 0 and shows the list, so these are non-zero.
 */
public final class ModelType {

    /**
     * (1) shows the error view.
     */
    public static final Integer OT = 1;

    /**
     * 请求异常 (2): posted after a failed area request; shows the empty view.
     */
    public static final Integer EX = 2;

    /**
     * 无数据 (3): posted for an empty result; shows the empty view.
     */
    public static final Integer ZERO = 3;

    private ModelType() {
    }
}
