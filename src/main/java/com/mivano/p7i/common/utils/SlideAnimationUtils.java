/*
 * Builds a 250 ms decelerating vertical slide. The deltas are fractions of the view's own height,
 * so fromYDelta 1 and toYDelta 0 slide the view in from one full height below.
 */
package com.mivano.p7i.common.utils;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class SlideAnimationUtils {

	public static Animation createSlideAnimation(float fromYDelta, float toYDelta) {
		Animation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromYDelta,
				Animation.RELATIVE_TO_SELF, toYDelta);
		slideAnimation.setDuration(250);
		slideAnimation.setInterpolator(new DecelerateInterpolator());
		return slideAnimation;
	}
}
