/*
 * Looks up each bound view of ReplyChildFragment by id in the root view and stores it in the
 * fragment's matching field. unbind clears those fields and the stored target, and calling it a
 * second time throws.
 */
package com.mivano.p7i.reply.mvp.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.mivano.p7i.reply.ReplyResources;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyChildFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ReplyChildFragment target;

    @UiThread
    public ReplyChildFragment_ViewBinding(ReplyChildFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the message names the field.
        target.toolBar = Utils.findRequiredViewAsType(source, ReplyResources.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
        target.death_editText = Utils.findRequiredViewAsType(source, ReplyResources.id.death_editText, "field 'death_editText'", EditText.class);
        target.death_emotion_btn = Utils.findRequiredViewAsType(source, ReplyResources.id.death_emotion_btn, "field 'death_emotion_btn'", ImageView.class);
        target.father_avatar = Utils.findRequiredViewAsType(source, ReplyResources.id.father_avatar, "field 'father_avatar'", CircleImageView.class);
        target.tv_father_nickname = Utils.findRequiredViewAsType(source, ReplyResources.id.tv_father_nickname, "field 'tv_father_nickname'", TextView.class);
        target.tv_father_time = Utils.findRequiredViewAsType(source, ReplyResources.id.tv_father_time, "field 'tv_father_time'", TextView.class);
        target.tv_father_content = Utils.findRequiredViewAsType(source, ReplyResources.id.tv_father_content, "field 'tv_father_content'", TextView.class);
        target.father_shine_button = Utils.findRequiredViewAsType(source, ReplyResources.id.father_shine_button, "field 'father_shine_button'", ShineButton.class);
        target.tv_father_like_count = Utils.findRequiredViewAsType(source, ReplyResources.id.tv_father_like_count, "field 'tv_father_like_count'", TextView.class);
        target.container_father = Utils.findRequiredViewAsType(source, ReplyResources.id.container_father, "field 'container_father'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyChildFragment target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the instance counts as unbound from this
        // point.
        this.target = null;

        target.toolBar = null;
        target.death_editText = null;
        target.death_emotion_btn = null;
        target.father_avatar = null;
        target.tv_father_nickname = null;
        target.tv_father_time = null;
        target.tv_father_content = null;
        target.father_shine_button = null;
        target.tv_father_like_count = null;
        target.container_father = null;
    }
}
