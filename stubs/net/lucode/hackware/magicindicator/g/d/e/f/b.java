/*
 * Passes each selection and scroll event on to every direct child that implements IPagerTitleView,
 * so a title placed in the frame follows the pager while other children, such as a badge, are
 * skipped.
 */
package net.lucode.hackware.magicindicator.g.d.e.f;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.g.d.b.d_2;

/**
 * Stand-in for MagicIndicator's BadgePagerTitleView under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge, not served): a frame
 * that holds a title together with a badge view, and passes the title events on to every child
 * that is itself a title.
 */
public class b extends FrameLayout implements d_2 {

    public b(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onSelected(index, totalCount);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onDeselected(index, totalCount);
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onEnter(index, totalCount, enterPercent, leftToRight);
            }
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onLeave(index, totalCount, leavePercent, leftToRight);
            }
        }
    }
}
