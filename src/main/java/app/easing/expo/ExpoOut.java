/*
 * Exponential ease-out from begin; time == duration returns begin + change, where the formula
 * alone stops change/1024 short.
 */
package app.easing.expo;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoOut extends BaseEasingMethod {
    public ExpoOut(float period) {
        super(period);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return (time == duration) ? begin + change : change * (-(float) Math.pow(2, -10 * time /
                duration) + 1.0f) + begin;
    }
}
