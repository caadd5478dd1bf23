package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator, not served):
 * makes an indicator follow a pager.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Hands every page event of the pager to the indicator from now on, and shows the pager's
     * current page as selected at once.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        int current = viewPager.getCurrentItem();
        indicator.onPageSelected(current);
        indicator.onPageScrolled(current, 0f, 0);
    }
}
