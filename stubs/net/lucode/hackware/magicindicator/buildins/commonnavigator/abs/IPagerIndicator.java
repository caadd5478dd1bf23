package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served):
 * the mark drawn under or behind the titles of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}. It receives
 * the pager's page events and the title views it marks.
 */
public interface IPagerIndicator extends ViewPager.OnPageChangeListener {

    /** Gives the title views, in page order, laid out in the same coordinates as the indicator. */
    void setTitleViews(List<View> titleViews);
}
