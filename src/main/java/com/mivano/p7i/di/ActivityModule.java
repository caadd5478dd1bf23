package com.mivano.p7i.di;

import android.content.Context;

/**
 * The screen an AppComponentHolder graph is built for (the older tree's fragments), with its
 * context.
 */
public class ActivityModule {

    private final Object view;
    private final Context context;

    public ActivityModule(Object view) {
        this(view, null);
    }

    public ActivityModule(Object view, Context context) {
        this.view = view;
        this.context = context;
    }

    public Object view() {
        return view;
    }

    public Context context() {
        return context;
    }
}
