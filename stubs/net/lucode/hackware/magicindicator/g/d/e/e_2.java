package net.lucode.hackware.magicindicator.g.d.e;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles, not served): a text title
 * whose colour moves from the normal colour ({@link #a(int)}) to the selected colour
 * ({@link #b(int)}) as the pager scrolls onto its page, and back as it scrolls away.
 */
public class e_2 extends b {

    public e_2(Context context) {
        super(context);
    }

    /** Sets the colour shown while the page is not selected. */
    public void a(int color) {
        normalColor = color;
        if (!selected) {
            setTextColor(color);
        }
    }

    /** Sets the colour shown while the page is selected. */
    public void b(int color) {
        selectedColor = color;
        if (selected) {
            setTextColor(color);
        }
    }

    @Override
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.a(index, totalCount, enterPercent, leftToRight);
        setTextColor(blend(normalColor, selectedColor, enterPercent));
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.b(index, totalCount, leavePercent, leftToRight);
        setTextColor(blend(selectedColor, normalColor, leavePercent));
    }

    static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int bl = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, bl);
    }
}
