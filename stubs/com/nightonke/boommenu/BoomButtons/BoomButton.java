package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for BoomMenu's BoomButton (com.nightonke.boommenu.BoomButtons, not served): one of the
 * buttons shown when a {@link com.nightonke.boommenu.BoomMenuButton} opens, handed to its listener
 * when it is tapped.
 */
public abstract class BoomButton extends FrameLayout {

    protected BoomButton(Context context) {
        super(context);
    }
}
