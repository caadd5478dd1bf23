package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.widget.EditText;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIKeyboardHelper}, as the code calls it.
 */
public final class j_2 {
    private j_2() {
    }

    public static void d(Activity activity, QMUIKeyboardHelper.KeyboardVisibilityEventListener listener) {
        QMUIKeyboardHelper.setVisibilityEventListener(activity, listener);
    }

    public static void e(EditText editText, int delay) {
        QMUIKeyboardHelper.showKeyboard(editText, delay);
    }
}
