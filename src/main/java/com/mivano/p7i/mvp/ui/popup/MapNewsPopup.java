/*
 * Builds a top-anchored popup with a transparent, unblurred background that accepts touches
 * outside its content without closing on them.
 */
package com.mivano.p7i.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class MapNewsPopup extends BasePopupWindow {

    public MapNewsPopup(Context context) {
        super(context);
        setContentView(2131493368);
        setBackgroundColor(0);
        setBlurBackgroundEnable(false);
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.TOP);
    }
}
