package com.mivano.p7i.mvp.ui.view.message;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mivano.p7i.R;

public class NotifyFragment_ViewBinding implements Unbinder {
	private NotifyFragment target;

	private View refreshView;

	@UiThread
	public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
		this.target = target;

		View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
		target.btn_refresh = Utils.findRequiredViewAsType(
				view, R.id.btn_refresh, "field 'btn_refresh'",
				ExtendedFloatingActionButton.class);
		this.refreshView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onClick(p0);
			}
		});
		target.btn_read_all = Utils.findRequiredViewAsType(source, R.id.btn_read_all, "field 'btn_read_all'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NotifyFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;
		target.btn_refresh = null;
		target.btn_read_all = null;
		this.refreshView.setOnClickListener(null);
		this.refreshView = null;
	}
}
