/*
 * Dagger factory that builds a new MyTaskPresenter on each get, using a model taken from its
 * provider.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.MyTaskContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MyTaskPresenterFactory implements Factory<MyTaskPresenter> {
    private final Provider<MyTaskContract.MyTaskModel> provider;

    public MyTaskPresenterFactory(Provider<MyTaskContract.MyTaskModel> provider) {
        this.provider = provider;
    }

    public static MyTaskPresenterFactory create(Provider<MyTaskContract.MyTaskModel> provider) {
        return new MyTaskPresenterFactory(provider);
    }

    /**
     * Builds the presenter directly from a model the caller already holds, with no provider
     * involved.
     */
    public static MyTaskPresenter newInstance(MyTaskContract.MyTaskModel model) {
        return new MyTaskPresenter(model);
    }

    @Override
    public MyTaskPresenter get() {
        return newInstance(provider.get());
    }
}
