/*
 * Base of the activity chain: onCreate fixes the orientation, inflates the layout, binds views,
 * optionally registers for events, then calls the initViews and initToolbar hooks in that order.
 * onDestroy undoes the view binding and the event registration.
 */
package com.mivano.p7i.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivano.mvpmamba.activity.BaseMvpActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends BaseMvpActivity {
    protected Bundle savedInstanceState;
    private Unbinder unbinder = null;

    /**
     * Get context.
     *
     * @return the context.
     */
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPortraitOrientation())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.savedInstanceState = savedInstanceState;
        // A layout id of 0 skips setContentView here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding follows setContentView so the bound views already exist; the Unbinder is kept so
        // onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // initViews runs before initToolbar, and both run before any subclass code placed after
        // its super.onCreate call.
        initViews();
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public abstract boolean isPortraitOrientation();

    public Activity getActivity() {
        return this;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initToolbar();

    public abstract boolean isEventBusEnabled();
}
