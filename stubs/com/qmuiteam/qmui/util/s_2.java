package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIViewHelper}, as the code calls it.
 */
public final class s_2 {
    private s_2() {
    }

    public static TranslateAnimation G(View view, int duration, Animation.AnimationListener listener,
                                       boolean isNeedAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideIn(view, duration, listener, isNeedAnimation, direction);
    }

    public static TranslateAnimation H(View view, int duration, Animation.AnimationListener listener,
                                       boolean isNeedAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideOut(view, duration, listener, isNeedAnimation, direction);
    }
}
