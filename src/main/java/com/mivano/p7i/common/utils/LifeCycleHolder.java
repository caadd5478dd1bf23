/*
 * Ties a value to a LifecycleOwner. attach registers the holder as an observer, and each lifecycle
 * event then hands the value to the matching LifeCycleCallback method. On destroy the callback
 * runs once more, and then value and callback are dropped so that later events do nothing.
 */
package com.mivano.p7i.common.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class LifeCycleHolder<T> implements LifecycleObserver {

	protected T value;
	private LifeCycleCallback<T> callback;

	private LifeCycleHolder(T value, LifeCycleCallback<T> callback){
		this.value = value;
		this.callback = callback;
	}

	/**
	 * Returns a holder with no value, no callback and no observer registration, so its handlers do
	 * nothing.
	 */
	public static <T> LifeCycleHolder<T> createEmpty() {
		return new LifeCycleHolder(null, null);
	}

	public static <T> LifeCycleHolder attach(Object lifecycleSubscriber
			, T value, LifeCycleCallback<T> callback){
		// A subscriber that is not a LifecycleOwner, null included, gets an empty holder, and its
		// callback is never invoked.
		if ( ! (lifecycleSubscriber instanceof LifecycleOwner) ) {
			return createEmpty();
		}

		LifeCycleHolder<T>  holder = new LifeCycleHolder(value, callback);
		LifecycleOwner lifecycle = (LifecycleOwner) lifecycleSubscriber;
		lifecycle.getLifecycle().addObserver(holder);
		return holder;
	}

	/**
	 * ON_ANY matches every event, so this handler runs alongside each specific handler below.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_ANY)
	public void onAny() {
		if (callback != null) {
			this.callback.onAny2(value);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
		if (callback != null) {
			this.callback.onCreate2(value);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		if (callback != null) {
			this.callback.onDestroy2(value);
		}
		// These are cleared after the callback so the value is released along with the owner; any
		// handler called afterwards sees a null callback.
		this.value = null;
		this.callback = null;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		if (callback != null) {
			this.callback.onPause2(value);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		if (callback != null) {
			this.callback.onResume2(value);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		if (callback != null) {
			this.callback.onStart2(value);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
		if (callback != null) {
			this.callback.onStop2(value);
		}
	}

	/**
	 * Every method is a no-op, so a subclass overrides only the events it needs. The argument is
	 * the value given to attach, which may be null.
	 */
	public static abstract class LifeCycleCallback<T> {
		public void onAny2(@Nullable T holder) {};
		public void onCreate2(@Nullable T holder) {};
		public void onDestroy2(@Nullable T holder) {};
		public void onPause2(@Nullable T holder) {};
		public void onResume2(@Nullable T holder) {};
		public void onStart2(@Nullable T holder) {};
		public void onStop2(@Nullable T holder) {};
	}
}
