package com.mivano.p7i.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.blankj.utilcode.util.ActivityUtils;

public class ButterKnifeUtil {

	private static final String TAG = "ButterKnifeUtil";

	public static void bindButterKnife(@NonNull Object target, @NonNull View root) {
		// The Unbinder is released only if ActivityUtils.getActivityByContext returns a LifecycleOwner for the view's context;
		// otherwise attach returns an empty holder and nothing unbinds.
		LifeCycleHolder.attach(ActivityUtils.getActivityByContext(root.getContext())
				, ButterKnife.bind(target, root), new LifeCycleHolder.LifeCycleCallback<Unbinder>(){
			@Override
			public void onDestroy2(@Nullable Unbinder holder) {
				if (holder == null) {
					return;
				}
				// A failure from unbind is ignored so teardown continues.
				try {
					holder.unbind();
				} catch (Exception e) {}
			}
		});
	}

}
