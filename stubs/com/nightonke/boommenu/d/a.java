package com.nightonke.boommenu.d;

import android.content.Context;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButton;

/**
 * Stand-in for BoomMenu's BoomButton under its obfuscated name (com.nightonke.boommenu.BoomButtons,
 * not served): a button of the opened menu, whose label {@link #k()} returns.
 */
public abstract class a extends BoomButton {

    protected a(Context context) {
        super(context);
    }

    /** The view that shows the button's label. */
    public abstract TextView k();
}
