/*
 * Exponential ease-in-out: time is rescaled to 0..2, and each half covers change/2, easing in
 * before the midpoint and out after it.
 */
package app.easing.expo;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoInOut extends BaseEasingMethod {
    public ExpoInOut(float period) {
        super(period);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        if (time == 0) {
            return begin;
        }

        // Both endpoints are exact, since the formulas alone stop change/2048 short of begin and
        // of begin + change.
        if (time == duration) {
            return begin + change;
        }

        if ((time /= duration / 2) < 1.0f) {
            return change / 2.0f * (float) Math.pow(2, 10 * (time - 1.0f)) + begin;
        }

        return change / 2.0f * (-(float) Math.pow(2, -10 * (time - 1.0f)) + 2.0f) + begin;
    }
}
