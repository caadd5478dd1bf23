/*
 * Dagger factory for StartupPresenter. create wraps a Provider of SimpleModel, and get draws a
 * model from it on every call and passes it to newInstance. newInstance calls the injected
 * constructor directly.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.SimpleContract.SimpleModel;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StartupPresenterFactory implements Factory<StartupPresenter> {

    private final Provider<SimpleModel> provider;


    public StartupPresenterFactory(Provider<SimpleModel> provider) {
        this.provider = provider;
    }

    public static StartupPresenterFactory create(Provider<SimpleModel> model) {
        return new StartupPresenterFactory(model);
    }

    public static StartupPresenter newInstance(SimpleModel model) {
        return new StartupPresenter(model);
    }

    @Override
    public StartupPresenter get() {
        return newInstance(provider.get());
    }
}
