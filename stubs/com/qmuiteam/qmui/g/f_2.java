package com.qmuiteam.qmui.g;

import com.qmuiteam.qmui.util.QMUIDirection;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIDirection} enum, as the code reads its
 * constants.
 */
public final class f_2 {
    private f_2() {
    }

    public static final QMUIDirection LEFT_TO_RIGHT = QMUIDirection.LEFT_TO_RIGHT;
    public static final QMUIDirection RIGHT_TO_LEFT = QMUIDirection.RIGHT_TO_LEFT;
    public static final QMUIDirection TOP_TO_BOTTOM = QMUIDirection.TOP_TO_BOTTOM;
    public static final QMUIDirection BOTTOM_TO_TOP = QMUIDirection.BOTTOM_TO_TOP;
}
