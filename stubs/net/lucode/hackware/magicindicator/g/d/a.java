package net.lucode.hackware.magicindicator.g.d;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Stand-in for MagicIndicator's CommonNavigator under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator, not served): the row of titles
 * with an indicator of {@link CommonNavigator}.
 */
public class a extends CommonNavigator {

    public a(Context context) {
        super(context);
    }

    /** Makes the titles share the width equally instead of scrolling. */
    public void a(boolean adjustMode) {
        setAdjustMode(adjustMode);
    }

    /** Builds the titles and the indicator from the adapter. */
    public void a(net.lucode.hackware.magicindicator.g.d.b.a adapter) {
        setAdapter(adapter);
    }
}
