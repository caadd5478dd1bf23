/*
 * Static helpers that build Observable transformers: one ties a stream to a LifecycleProvider, the
 * other moves work off the main thread.
 */
package com.mivano.mvpmamba.utils;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxTransformers {

    /**
     * 管理生命周期的变换器
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(
            @NonNull LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /**
     * 切换到main线程的变换器
     */
    public static ObservableTransformer ioToMainTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Unlike ObjectLoader.observe, no unsubscribeOn is set, so disposal runs on the
                // thread that disposes; the raw types also give callers no generic type checks.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
