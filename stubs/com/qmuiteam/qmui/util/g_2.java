package com.qmuiteam.qmui.util;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDirection} enum, as the code reads its
 * constants.
 */
public final class g_2 {
    private g_2() {
    }

    public static final QMUIDirection LEFT_TO_RIGHT = QMUIDirection.LEFT_TO_RIGHT;
    public static final QMUIDirection RIGHT_TO_LEFT = QMUIDirection.RIGHT_TO_LEFT;
    public static final QMUIDirection TOP_TO_BOTTOM = QMUIDirection.TOP_TO_BOTTOM;
    public static final QMUIDirection BOTTOM_TO_TOP = QMUIDirection.BOTTOM_TO_TOP;
}
