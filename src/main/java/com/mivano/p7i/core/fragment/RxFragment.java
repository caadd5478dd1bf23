/*
 * Gathers RxJava subscriptions in a CompositeDisposable created on first add, and clears them when
 * the view is destroyed and again when the fragment is destroyed.
 */
package com.mivano.p7i.core.fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxFragment extends PermissionFragment {

    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if(disposables != null) {
            // clear, unlike dispose, keeps the container reusable, so subscriptions added for a
            // recreated view are still tracked.
            disposables.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }
}
