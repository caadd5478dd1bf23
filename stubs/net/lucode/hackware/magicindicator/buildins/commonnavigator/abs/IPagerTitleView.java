package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served):
 * one title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator},
 * told when its page is selected or deselected and how far the pager has scrolled towards
 * (enter) or away from (leave) its page, as a fraction from 0 to 1.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
