/*
 * Connects the search field of SearchUser2FollowActivity to its view in the layout, and clears
 * that reference again on unbind. A second unbind throws instead of clearing twice.
 */
package com.mivano.p7i.mvp.ui.view.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.databinding.R;
import com.mivano.p7i.widget.myextend.ClearEditText;

public class SearchUser2FollowActivity_ViewBinding implements Unbinder {
    private SearchUser2FollowActivity target;

    @UiThread
    public SearchUser2FollowActivity_ViewBinding(SearchUser2FollowActivity target) {
        // With no explicit root, the window's decor view is searched, so the whole activity layout
        // is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchUser2FollowActivity_ViewBinding(SearchUser2FollowActivity target, View source) {
        this.target = target;

        // Fails with an exception that names the field if R.id.et_search is missing or is not a
        // ClearEditText.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchUser2FollowActivity target = this.target;
        // target is nulled after the first call, and that is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
    }
}
