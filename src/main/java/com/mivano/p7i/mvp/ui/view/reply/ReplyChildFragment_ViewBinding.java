/*
 * Binds the ten annotated view fields of ReplyChildFragment to views in an inflated layout, then
 * clears them again. The constructor looks each id up in source and casts it. unbind nulls the
 * same fields, so after unbind the fragment holds no view references.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.mivano.p7i.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyChildFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, which marks the bindings as cleared.
     */
    private ReplyChildFragment target;

    @UiThread
    public ReplyChildFragment_ViewBinding(ReplyChildFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type, so
        // the layout must contain all ten ids.
        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.cb_emoJi = Utils.findRequiredViewAsType(source, R.id.cb_emoJi, "field 'cb_emoJi'", ImageView.class);
        target.father_avatar = Utils.findRequiredViewAsType(source, R.id.father_avatar, "field 'father_avatar'", CircleImageView.class);
        target.tv_father_nickname = Utils.findRequiredViewAsType(source, R.id.tv_father_nickname, "field 'tv_father_nickname'", TextView.class);
        target.tv_father_time = Utils.findRequiredViewAsType(source, R.id.tv_father_time, "field 'tv_father_time'", TextView.class);
        target.tv_father_content = Utils.findRequiredViewAsType(source, R.id.tv_father_content, "field 'tv_father_content'", TextView.class);
        target.father_shine_button = Utils.findRequiredViewAsType(source, R.id.father_shine_button, "field 'father_shine_button'", ShineButton.class);
        target.tv_father_like_count = Utils.findRequiredViewAsType(source, R.id.tv_father_like_count, "field 'tv_father_like_count'", TextView.class);
        target.container_father = Utils.findRequiredViewAsType(source, R.id.container_father, "field 'container_father'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyChildFragment target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call sees the cleared state even if
        // the steps below are interrupted.
        this.target = null;

        target.btn_send = null;
        target.editText = null;
        target.cb_emoJi = null;
        target.father_avatar = null;
        target.tv_father_nickname = null;
        target.tv_father_time = null;
        target.tv_father_content = null;
        target.father_shine_button = null;
        target.tv_father_like_count = null;
        target.container_father = null;
    }
}
