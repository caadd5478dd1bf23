/*
 * When the slide-out used for paging back to an earlier answer ends, this listener slides the
 * reader container back in from top to bottom over 500 ms. It passes itself to
 * HideAnimationStartListener, which shows the pending answer as that slide-in begins.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.view.animation.Animation;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.qmuiteam.qmui.util.QMUIViewHelper;

class HideAnimationListener implements Animation.AnimationListener {

    final SingleAnswerDetailActivity activity;
    final AnswerEntity entity;
    final String ids;

    HideAnimationListener(SingleAnswerDetailActivity activity, AnswerEntity entity, String ids) {
        this.activity = activity;
        this.entity = entity;
        this.ids = ids;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        QMUIViewHelper.slideIn(activity.reader_container, 500,
                new HideAnimationStartListener(this),
                true,
                QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
