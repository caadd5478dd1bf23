/*
 * Activity base for screens with a presenter: it reads two numeric intent extras, runs the whole
 * superclass onCreate chain, attaches the presenter when one was injected, then calls setupViews
 * and loadData. It sets the superclass flags to portrait, a white status bar, toolbar and field
 * injection on, and lists and event bus off.
 */
package com.mivano.p7i.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.mivano.mvpmamba.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

public abstract class PresenterActivity<P extends BasePresenter> extends InjectableActivity {
    public static final String ITEM_POS_KEY = "ITEM_POS";
    public static final String NOTIFY_ID_KEY = "NOTIFY_ID";

    @Inject
    @Nullable
    protected P presenter;

    @Autowired
    public int itemPos = 0;
    @Autowired
    public long notifyId = 0L;

    protected HashMap<String, String> extras = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so both fields are set before injection and view setup; a
        // missing extra gives 0.
        itemPos = getIntent().getIntExtra(ITEM_POS_KEY, 0);
        notifyId = getIntent().getLongExtra(NOTIFY_ID_KEY, 0);

        super.onCreate(savedInstanceState);
        // The presenter is nullable; without one, attachment is skipped but setupViews and
        // loadData still run.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        setupViews();
        loadData();
    }

    public abstract void setupViews();

    public abstract void loadData();

    @Override
    public boolean isPortraitOrientation() {
        return true;
    }

    /**
     * Dagger injection is turned on here, while isInjectEnabled separately turns on ARouter
     * injection.
     */
    @Override
    protected boolean useDaggerInjection() {
        return true;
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
        return true;
    }
}
