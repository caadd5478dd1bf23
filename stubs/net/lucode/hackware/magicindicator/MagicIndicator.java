package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's MagicIndicator (net.lucode.hackware.magicindicator, not served):
 * a frame that shows one navigator (a row of titles with an indicator, or a row of dots) and hands
 * it the page events of the pager it is bound to ({@link ViewPagerHelper}) or the selections of a
 * {@link FragmentContainerHelper}.
 */
public class MagicIndicator extends FrameLayout {

    private ViewPager.OnPageChangeListener navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the navigator in place of the previous one. */
    public <T extends View & ViewPager.OnPageChangeListener> void setNavigator(T navigator) {
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the navigator in place of the previous one (obfuscated name of setNavigator). */
    public <T extends View & ViewPager.OnPageChangeListener> void a(T navigator) {
        setNavigator(navigator);
    }

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
