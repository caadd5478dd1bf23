package com.mivano.p7i.mvp.ui.view.user;

import android.view.View;

import androidx.annotation.a0_2;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.internal.g_2;

import com.mivano.databinding.R;
import com.mivano.p7i.widget.myextend.ClearEditText;

/**
 * Binds et_search into the activity. a() releases it, and only once.
 */
public class SearchUser2InviteActivity_ViewBinding implements Unbinder {
    private SearchUser2InviteActivity target;

    @a0_2
    public SearchUser2InviteActivity_ViewBinding(SearchUser2InviteActivity target) {
        // With no explicit root, the view is looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @a0_2
    public SearchUser2InviteActivity_ViewBinding(SearchUser2InviteActivity target, View source) {
        this.target = target;

        target.et_search = g_2.f(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    }

    @Override
    @i_2
    public void unbind() {
        SearchUser2InviteActivity target = this.target;
        // Calling a() a second time throws, so unbinding has to happen exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
    }
}
