/*
 * Binds DebugSwitchNetWorkActivity. Three views are assigned into its package-visible fields, and
 * two buttons get debouncing listeners that call its onClick. unbind clears both the activity's
 * fields and the listeners, so neither side keeps the other's views.
 */
package com.mivano.p7i.debug;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class DebugSwitchNetWorkActivity_ViewBinding implements Unbinder {
    private DebugSwitchNetWorkActivity target;

    private View apiHostView;

    private View jumpPushView;

    @UiThread
    public DebugSwitchNetWorkActivity_ViewBinding(DebugSwitchNetWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugSwitchNetWorkActivity_ViewBinding(final DebugSwitchNetWorkActivity target, View source) {
        this.target = target;

        View view;
        // The api-host button is both a field and a click target, so it is found once, cast with a
        // type check and also kept for unbinding.
        view = Utils.findRequiredView(source, AppResources.id.button_api_host, "field 'button_api_host' and method 'onClick'");
        target.button_api_host = Utils.castView(view, AppResources.id.button_api_host, "field 'button_api_host'", Button.class);
        apiHostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType fails with an error naming the field if the view is missing or of
        // another type.
        target.editTextFilledExposedDropdown = Utils.findRequiredViewAsType(source, AppResources.id.outlined_exposed_dropdown, "field 'editTextFilledExposedDropdown'", AutoCompleteTextView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, AppResources.id.TextInputLayout, "field 'textInputLayout'", TextInputLayout.class);

        view = Utils.findRequiredView(source, AppResources.id.button_jump_push, "method 'onClick'");
        jumpPushView = view;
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
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled; a second call throws.
        DebugSwitchNetWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button_api_host = null;
        target.editTextFilledExposedDropdown = null;
        target.textInputLayout = null;

        apiHostView.setOnClickListener(null);
        apiHostView = null;
        jumpPushView.setOnClickListener(null);
        jumpPushView = null;
    }
}
