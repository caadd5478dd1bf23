/*
 * As the top-to-bottom slide-in starts, this listener shows the pending answer through the
 * activity's showAnswer. It reads the activity, the answer and the comma-separated id list from
 * the HideAnimationListener that created it.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.view.animation.Animation;

class HideAnimationStartListener implements Animation.AnimationListener {

    final HideAnimationListener listener;

    HideAnimationStartListener(HideAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        listener.activity.showAnswer(listener.entity, listener.ids);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
