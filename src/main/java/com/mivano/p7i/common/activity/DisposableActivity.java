/*
 * Collects Rx subscriptions in one composite, created lazily on the first add, and clears them
 * when the activity is destroyed.
 */
package com.mivano.p7i.common.activity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposableActivity extends BaseActivity {
    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposable == null)
            return;

        if (disposables == null)
            disposables = new CompositeDisposable();

        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null)
            disposables.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after BaseActivity's teardown; clear disposes every held subscription but leaves
        // the composite usable for later adds.
        clearDisposables();
    }
}
