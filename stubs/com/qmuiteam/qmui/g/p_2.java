package com.qmuiteam.qmui.g;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/**
 * Stand-in: the obfuscated name of QMUI's {@link QMUIViewHelper}, as the code calls it.
 */
public final class p_2 {
    private p_2() {
    }

    public static TranslateAnimation a(View view, int duration, Animation.AnimationListener listener,
                                       boolean isNeedAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideIn(view, duration, listener, isNeedAnimation, direction);
    }

    public static TranslateAnimation b(View view, int duration, Animation.AnimationListener listener,
                                       boolean isNeedAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideOut(view, duration, listener, isNeedAnimation, direction);
    }
}
