/*
 * Connects DebugPushActivity's send button to its onClick through a debouncing listener and clears
 * that link in unbind. The button is found in the given source, which is the window's decor view
 * by default.
 */
package com.mivano.p7i.debug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugPushActivity_ViewBinding implements Unbinder {
    private DebugPushActivity target;

    private View sendView;

    @UiThread
    public DebugPushActivity_ViewBinding(DebugPushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugPushActivity_ViewBinding(final DebugPushActivity target, View source) {
        this.target = target;

        int send = AppResources.id.button_send;
        // Throws if the source has no view with this id.
        View view = Utils.findRequiredView(source, send, "method 'onClick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws; otherwise the listener and the view reference are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        sendView.setOnClickListener(null);
        sendView = null;
    }
}
