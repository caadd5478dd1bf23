/*
 * Butter Knife binding that sets the fragment's loadLayoutHelperView from the inflated view and
 * clears it on unbind; a second unbind throws IllegalStateException because the target is set to
 * null first.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mivano.p7i.R;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import butterknife.internal.Utils;

public class AnswerPersonalFragment_ViewBinding implements Unbinder {
    private AnswerPersonalFragment target;

    @UiThread
    public AnswerPersonalFragment_ViewBinding(AnswerPersonalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a
        // LoadLayoutHelperView.
        target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.loadLayoutHelperView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerPersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayoutHelperView = null;
    }
}
