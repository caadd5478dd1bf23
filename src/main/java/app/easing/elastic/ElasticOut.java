/*
 * Elastic ease-out: overshoots begin + change early, then settles with a sine wave halving in
 * amplitude each tenth of duration.
 */
package app.easing.elastic;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticOut extends BaseEasingMethod {
    public ElasticOut(float period) {
        super(period);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        if (time == 0) {
            return begin;
        } else if ((time /= duration) == 1.0f) {
            return begin + change;
        }

        float p = .3f * duration;
        float s = p / 4;

        // With duration 1 and time 0.1 this returns begin + 1.25·change.
        return change * (float) Math.pow(2, -10.0f * time) * (float) Math.sin((time * duration -
                s) * (2.0f * (float) Math.PI) / p) + change + begin;
    }
}
