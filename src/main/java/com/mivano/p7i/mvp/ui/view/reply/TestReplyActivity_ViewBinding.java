/*
 * Binds btn_open for TestReplyActivity and sets it back to null on unbind.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.p7i.R;

public class TestReplyActivity_ViewBinding implements Unbinder {
    private TestReplyActivity target;

    @UiThread
    public TestReplyActivity_ViewBinding(TestReplyActivity target) {
        // The one-argument form searches the whole activity window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestReplyActivity_ViewBinding(TestReplyActivity target, View source) {
        this.target = target;

        target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestReplyActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call before the field
        // is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_open = null;
    }
}
