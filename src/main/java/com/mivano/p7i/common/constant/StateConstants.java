package com.mivano.p7i.common.constant;

/**
 * 列表状态: the {@code type} of a Model posted in a CurrentDataEvent when no list is shown.
 * A Model built from a list keeps type 0 and shows the list, so these are non-zero.
 */
public final class StateConstants {

    /**
     * (1) shows the error view, like ModelType.OT.
     */
    public static final Integer STATE_ONE = 1;

    /**
     * (2) shows the empty view, like ModelType.EX.
     */
    public static final Integer STATE_TWO = 2;

    /**
     * (3) shows the empty view, like ModelType.ZERO.
     */
    public static final Integer STATE_THREE = 3;

    private StateConstants() {
    }
}
