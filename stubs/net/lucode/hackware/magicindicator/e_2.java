package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's ViewPagerHelper under its obfuscated name
 * (net.lucode.hackware.magicindicator, not served).
 */
public final class e_2 {

    private e_2() {
    }

    /** Makes the indicator follow the pager, as {@link ViewPagerHelper#bind}. */
    public static void a(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
