/*
 * Dagger factory that yields LoginPresenter instances. create wraps a Provider of
 * LoginContract.LoginModel, and get draws a model from it on each call. newInstance passes that
 * model to the LoginPresenter constructor, so every get constructs a new presenter.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvidedPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<LoginContract.LoginModel> provider;

    public ProvidedPresenterFactory(Provider<LoginContract.LoginModel> provider) {
        this.provider = provider;
    }

    public static ProvidedPresenterFactory create(Provider<LoginContract.LoginModel>
                                                          model) {
        return new ProvidedPresenterFactory(model);
    }

    public static LoginPresenter newInstance(LoginContract.LoginModel model) {
        return new LoginPresenter(model);
    }

    @Override
    public LoginPresenter get() {
        return newInstance(provider.get());
    }
}
