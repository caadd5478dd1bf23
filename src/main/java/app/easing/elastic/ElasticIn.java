/*
 * Computes an elastic ease-in value: an oscillation that grows toward begin + change as time nears
 * duration.
 */
package app.easing.elastic;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticIn extends BaseEasingMethod {
    public ElasticIn(float period) {
        super(period);
    }

    @Override public Float calculate(float time, float begin, float change, float duration) {
        if (time == 0) {
            return begin;
        } else if ((time /= duration) == 1.0f) {
            return begin + change;
        }

        float p     = .3f * duration;
        float s     = p / 4;

        // Time is normalized, then shifted to t−1; with duration 1 and time 0.5 this gives about
        // begin − 0.016·change.
        return -(change * (float) Math.pow(2, 10.0f * (time -= 1.0f)) * (float) Math.sin((time *
                duration - s) * (2.0f * (float) Math.PI) / p)) + begin;
    }
}
