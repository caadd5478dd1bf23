/*
 * Dagger factory for AliPayPresenter: get pulls a model from the wrapped provider and hands it to
 * newInstance, which calls the injected constructor.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AliPayContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AliPayPresenterFactory implements Factory<AliPayPresenter> {
    private final Provider<AliPayContract.AliPayModel> provider;

    public AliPayPresenterFactory(Provider<AliPayContract.AliPayModel> provider) {
        this.provider = provider;
    }

    public static AliPayPresenterFactory create(Provider<AliPayContract.AliPayModel> provider) {
        return new AliPayPresenterFactory(provider);
    }

    public static AliPayPresenter newInstance(AliPayContract.AliPayModel aliPayModel) {
        return new AliPayPresenter(aliPayModel);
    }

    @Override
    public AliPayPresenter get() {
        // A new presenter on every call; whether the model is shared depends on what the provider
        // returns.
        return newInstance(this.provider.get());
    }
}
