package com.mivano.mvpmamba.utils;

import android.annotation.SuppressLint;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.mivano.mvpmamba.mvp.BaseView;

import io.reactivex.rxjava3.annotations.NonNull;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

@SuppressLint("RestrictedApi")
public class LifecycleUtils {

    /**
     * Static helpers only; the throw also stops reflective instantiation.
     */
    private LifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 从当前的生命周期截取Observable
     *
     * @param <T>          Observable数据类型
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(
            @NonNull BaseView view) {
        // Any view that is not an RxAppCompatActivity is cast to RxFragment, so a BaseView of another type throws
        // ClassCastException.
        if (view instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) view).bindToLifecycle();
        } else {
            return ((RxFragment) view).bindToLifecycle();
        }
    }
}
