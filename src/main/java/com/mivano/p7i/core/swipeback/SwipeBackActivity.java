package com.mivano.p7i.core.swipeback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older tree's activities (core.activity.BaseActivity). Swipe-to-close is not wired
 * to a gesture: the flag only records whether a subclass asked for it.
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    private boolean swipeEnable;

    public void setSwipeEnable(boolean enable) {
        this.swipeEnable = enable;
    }

    /** While a screen's interaction is off (a sheet over it), it cannot be swiped closed. */
    public void setInteractionEnabled(boolean enabled) {
        setSwipeEnable(enabled);
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }
}
