/*
 * Dagger factory that builds AdoptReasonPresenter from a Provider of its model. Each get call
 * makes a new presenter.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.AdoptReasonContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AdoptReasonPresenterFactory implements Factory<AdoptReasonPresenter> {
    private final Provider<AdoptReasonContract.AdoptReasonModel> provider;

    public AdoptReasonPresenterFactory(Provider<AdoptReasonContract.AdoptReasonModel> provider) {
        this.provider = provider;
    }

    public static AdoptReasonPresenterFactory create(Provider<AdoptReasonContract.AdoptReasonModel> provider) {
        return new AdoptReasonPresenterFactory(provider);
    }

    /**
     * Lets callers that already hold a model build the presenter without creating a factory
     * instance.
     */
    public static AdoptReasonPresenter newInstance(AdoptReasonContract.AdoptReasonModel model) {
        return new AdoptReasonPresenter(model);
    }

    @Override
    public AdoptReasonPresenter get() {
        // Asks the provider for a model on every call, so each presenter gets whatever model the
        // provider returns at that time.
        return newInstance(provider.get());
    }
}
