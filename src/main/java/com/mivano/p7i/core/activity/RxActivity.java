/*
 * Collects Rx subscriptions in a lazily created CompositeDisposable and clears it after the parent
 * onDestroy, so work registered through addDisposable stops with the screen.
 */
package com.mivano.p7i.core.activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Rx有关Activity
 */
public abstract class RxActivity extends BaseActivity{

    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable ==null){
            return;
        }
        if (disposables==null){
            disposables=new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables!=null){
            // clear disposes every held item but leaves the container usable for later additions.
            disposables.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }
}
