/*
 * Butter Knife view binding for ReplyFragment: the constructor finds the toolbar, input field and
 * emoji button in the source view and assigns them to the fragment's @BindView fields, throwing if
 * a view is missing or of another type. unbind clears those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.mivano.p7i.reply.mvp.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mivano.p7i.reply.R;

public class ReplyFragment_ViewBinding implements Unbinder {
	private ReplyFragment target;

	@UiThread
	public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
		this.target = target;

		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
		target.death_editText = Utils.findRequiredViewAsType(source, R.id.death_editText, "field 'death_editText'", EditText.class);
		target.death_emotion_btn = Utils.findRequiredViewAsType(source, R.id.death_emotion_btn, "field 'death_emotion_btn'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReplyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolBar = null;
		target.death_editText = null;
		target.death_emotion_btn = null;
	}
}
