package net.lucode.hackware.magicindicator.g.d.b;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs, not served): supplies the page
 * count ({@link #a()}), one title per page ({@link #a(Context, int)}) and the indicator
 * ({@link #a(Context)}).
 */
public abstract class a extends CommonNavigatorAdapter {

    public abstract int a();

    public abstract d_2 a(Context context, int index);

    public abstract c_2 a(Context context);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return a(context);
    }
}
