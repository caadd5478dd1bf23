package com.mivano.p7i.common.activity;

import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.disposables.f_2;

public abstract class DisposableActivity extends BaseActivity {
    public c_2 disposables;

    public void addDisposable(f_2 disposable) {
        if (disposable == null)
            return;

        // Created lazily on the first non-null disposable. A null argument is ignored.
        if (disposables == null)
            disposables = new c_2();

        disposables.c(disposable);
    }

    public void clearDisposables() {
        if (disposables != null)
            disposables.g();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears tracked subscriptions after the base class's onDestroy.
        clearDisposables();
    }
}
