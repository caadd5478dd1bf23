/*
 * Binds the two debug buttons of DebugOtherActivity to its onClick and undoes that in unbind. Both
 * views are found in the given source, the window's decor view by default, and kept so their
 * listeners can be cleared later.
 */
package com.mivano.p7i.debug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugOtherActivity_ViewBinding implements Unbinder {
    private DebugOtherActivity target;

    private View clearAdDialogView;

    private View clearGlideView;

    @UiThread
    public DebugOtherActivity_ViewBinding(DebugOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugOtherActivity_ViewBinding(final DebugOtherActivity target, View source) {
        this.target = target;

        int adDialog = AppResources.id.button_clear_adDialog;
        View view;
        // findRequiredView throws if the id is missing from source, and its description string
        // goes into that error message.
        view = Utils.findRequiredView(source, adDialog, "method 'onClick'");
        clearAdDialogView = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int glide = AppResources.id.button_clear_glide;
        view = Utils.findRequiredView(source, glide, "method 'onClick'");
        clearGlideView = view;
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
        // A second unbind throws. Otherwise clearing the listeners and fields releases the
        // activity and its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        clearAdDialogView.setOnClickListener(null);
        clearAdDialogView = null;
        clearGlideView.setOnClickListener(null);
        clearGlideView = null;
    }
}
