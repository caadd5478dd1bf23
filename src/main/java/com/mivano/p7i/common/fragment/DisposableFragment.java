/*
 * Collects RxJava subscriptions in one CompositeDisposable that is created lazily, and clears them
 * when the view or the fragment is destroyed.
 */
package com.mivano.p7i.common.fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 统一管理 rxjava3 订阅，视图或页面销毁时清理
 */
public abstract class DisposableFragment extends PermissionFragment {

    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Uses clear, not dispose, so the same composite keeps accepting adds after onDestroyView when
     * the view is created again; calling it from both destroy callbacks is harmless.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
    }


}
