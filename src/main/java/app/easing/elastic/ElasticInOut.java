/*
 * Elastic ease-in-out: time is rescaled to 0..2, so each half of duration covers half of change,
 * oscillating in before the midpoint and out after it.
 */
package app.easing.elastic;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticInOut extends BaseEasingMethod {
    public ElasticInOut(float period) {
        super(period);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        float s, p = (.3f * 1.5f) * duration;

        if (time == 0) {
            return begin;
        } else if ((time /= duration / 2) == 2.0f) {
            return begin + change;
        } else {
            // The phase s = p/4 makes the sine equal −1 at the midpoint, so both branches give
            // begin + change/2 there.
            s = p / 4;
        }

        if (time < 1.0f) {
            return -.5f * (change * (float) Math.pow(2, 10.0f * (time -= 1.0f)) * (float) Math
                    .sin((time * duration - s) * (2.0f * (float) Math.PI) / p)) + begin;
        } else {
            return change * (float) Math.pow(2, -10.0f * (time -= 1.0f)) * (float) Math.sin((time
                    * duration - s) * (2.0f * (float) Math.PI) / p) * .5f + change + begin;
        }
    }
}
