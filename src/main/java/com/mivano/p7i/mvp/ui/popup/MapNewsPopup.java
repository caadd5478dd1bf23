package com.mivano.p7i.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class MapNewsPopup extends BasePopupWindow {

    public MapNewsPopup(Context context) {
        super(context);
        T0(2131493368);
        N0(0);
        P0(false);
        z1(true);
        y1(false);
        H1(Gravity.TOP);
    }
}
