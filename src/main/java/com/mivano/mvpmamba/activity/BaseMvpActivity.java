package com.mivano.mvpmamba.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mivano.mvpmamba.mvp.BaseView;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import dagger.android.AndroidInjection;

/**
 * Base of the activities: a lifecycle provider for RxLifecycle, injected by dagger.android before
 * it is created when {@link #useDaggerInjection()} says so.
 */
public abstract class BaseMvpActivity extends RxAppCompatActivity implements BaseView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (useDaggerInjection()) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean useDaggerInjection() {
        return false;
    }
}
