/*
 * Dagger factory for WalletPresenter: get takes a pay model from the wrapped provider and builds
 * the presenter through newInstance.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.PayContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletPresenterFactory implements Factory<WalletPresenter> {
    private final Provider<PayContract.PayModel> provider;

    public WalletPresenterFactory(Provider<PayContract.PayModel> provider) {
        this.provider = provider;
    }

    public static WalletPresenterFactory create(Provider<PayContract.PayModel> provider) {
        return new WalletPresenterFactory(provider);
    }

    public static WalletPresenter newInstance(PayContract.PayModel payModel) {
        return new WalletPresenter(payModel);
    }

    @Override
    public WalletPresenter get() {
        // A new presenter per call; the model is shared only if the provider returns the same one.
        return newInstance(this.provider.get());
    }
}
