package com.mivano.p7i.core.activity;

import g.a.V.b;
import g.a.V.c_2;

/**
 * Rx有关Activity
 */
public abstract class RxActivity extends BaseActivity{

    public b disposables;

    /**
     * A null disposable is ignored, and the container is created on the first add.
     */
    public void addDisposable(c_2 disposable) {
        if (disposable ==null){
            return;
        }
        if (disposables==null){
            disposables=new b();
        }
        disposables.b(disposable);
    }

    public void clearDisposables() {
        if (disposables!=null){
            disposables.b();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown; does nothing if nothing was ever added.
        clearDisposables();
    }
}
