package net.lucode.hackware.magicindicator.g.c;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Stand-in for MagicIndicator's CircleNavigator under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.circlenavigator, not served): the row of page dots
 * of {@link CircleNavigator}.
 */
public class a extends CircleNavigator {

    /** Told the index of the dot that was tapped. */
    public interface a_2 {
        void a(int index);
    }

    public a(Context context) {
        super(context);
    }

    /** Sets the number of dots. */
    public void b(int count) {
        u(count);
    }

    /** Sets the colour of the dots. */
    public void a(int color) {
        t(color);
    }

    /** Sets the listener told which dot was tapped. */
    public void a(final a_2 listener) {
        setCircleClickListener(listener == null ? null : new OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                listener.a(index);
            }
        });
    }
}
