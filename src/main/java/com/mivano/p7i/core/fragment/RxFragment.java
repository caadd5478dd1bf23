package com.mivano.p7i.core.fragment;

import g.a.V.b;
import g.a.V.c_2;

public abstract class RxFragment extends PermissionFragment {

    public b disposables;

    /**
     * The container is created on the first add.
     */
    public void addDisposable(c_2 disposable) {
        if(disposables == null) {
            disposables = new b();
        }
        disposables.b(disposable);
    }

    public void clearDisposables() {
        if(disposables != null) {
            disposables.b();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared on view destruction too, so subscriptions tied to the view are dropped while the
        // fragment itself survives.
        clearDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }
}
