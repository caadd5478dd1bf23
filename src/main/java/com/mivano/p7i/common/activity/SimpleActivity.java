/*
 * Activity base for screens without a presenter: after the superclass onCreate chain it calls
 * setupViews then loadData. Its flag defaults match PresenterActivity's, except that Dagger and
 * ARouter injection are both off.
 */
package com.mivano.p7i.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class SimpleActivity extends InjectableActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setupViews and loadData run last, after views are bound, the toolbar is set up and the
        // permission helper exists.
        super.onCreate(savedInstanceState);
        setupViews();
        loadData();
    }

    public abstract void setupViews();

    public abstract void loadData();

    @Override
    public boolean isPortraitOrientation() {
        return true;
    }

    @Override
    protected boolean useDaggerInjection() {
        return false;
    }

    @Override
    public boolean shouldLogNotchHeight() {
        return false;
    }

    @Override
    public int getThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldTranslucentStatusBar() {
        return false;
    }

    @Override
    public boolean shouldSetStatusBarColor() {
        return true;
    }

    @Override
    public boolean isListEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return false;
    }
}
