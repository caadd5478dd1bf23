/*
 * A JzvdStd player whose attribute-set constructor, the one used by XML inflation, hides the
 * progress bar, both time labels and the fullscreen button; the plain-context constructor keeps
 * them.
 */
package com.mivano.p7i.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar.setVisibility(GONE);
        currentTimeTextView.setVisibility(GONE);
        totalTimeTextView.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
    }
}
