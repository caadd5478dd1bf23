package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not
 * served): drives indicators that are not bound to a pager (tabs that switch fragments or
 * content). Each selection is handed to every attached indicator as a settled page change.
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    /** Adds an indicator that follows the selections made through this helper. */
    public void attachMagicIndicator(MagicIndicator indicator) {
        if (indicator != null && !indicators.contains(indicator)) {
            indicators.add(indicator);
        }
    }

    /** Selects the tab at index on every attached indicator. */
    public void a(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(index);
            indicator.onPageScrolled(index, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
