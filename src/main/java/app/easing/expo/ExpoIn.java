/*
 * Exponential ease-in reaching begin + change at time == duration; time 0 returns begin, where the
 * formula alone gives begin + change/1024.
 */
package app.easing.expo;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoIn extends BaseEasingMethod {

    public ExpoIn(float period) {
        super(period);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return (time == 0) ? begin : change * (float) Math.pow(2, 10 * (time / duration - 1.0f))
                + begin;
    }
}
