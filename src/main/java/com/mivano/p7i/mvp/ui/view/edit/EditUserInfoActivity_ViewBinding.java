/*
 * Binds EditUserInfoActivity's fields and click handlers to views under a root, defaulting to the
 * window's decor view, and undoes the binding in unbind. The avatar frame and the submit button
 * both forward debounced clicks to the activity's onClick, which tells them apart by id. The
 * binding keeps its own references to those two clickable views so that unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.mivano.p7i.mvp.ui.view.edit;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.databinding.R;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    private View avatarContainerView;

    private View submitButtonView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Searches the whole window's view tree, so the content layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.loadLayoutHelperView = Utils.findRequiredViewAsType(source, R.id.userInfoRootView, "field 'loadLayoutHelperView'", LoadLayoutHelperView.class);
        target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_list_view, "field 'groupListView'", QMUIGroupListView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        // The avatar frame serves both as a field and as a click source, so it is found once as a
        // plain View, then cast and kept for unbind.
        view = Utils.findRequiredView(source, R.id.avatar_container, "field 'avatar_container' and method 'onClick'");
        target.avatar_container = Utils.castView(view, R.id.avatar_container, "field 'avatar_container'", FrameLayout.class);
        avatarContainerView = view;
        // ButterKnife's debouncing listener drops repeat clicks until it re-enables itself on the
        // main thread, and then hands the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button has no activity field, so only its click is bound and the view is kept
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayoutHelperView = null;
        target.groupListView = null;
        target.avatar = null;
        target.avatar_container = null;

        // Removing the listeners drops the anonymous click handlers, which hold a reference to the
        // activity.
        avatarContainerView.setOnClickListener(null);
        avatarContainerView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
