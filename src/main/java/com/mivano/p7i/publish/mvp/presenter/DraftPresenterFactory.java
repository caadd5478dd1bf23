/*
 * Dagger Factory that supplies DraftPresenter instances, building each one from a DraftListModel
 * taken from the provider given at creation.
 */
package com.mivano.p7i.publish.mvp.presenter;

import dagger.internal.Factory;

import app.publish.contract.DraftListContract;

import javax.inject.Provider;
import app.publish.impl.DraftListModel;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DraftPresenterFactory implements Factory<DraftPresenter> {
    private final Provider<DraftListModel> viewProvider;

    public DraftPresenterFactory(Provider<DraftListModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static DraftPresenterFactory create(
            Provider<DraftListModel> viewProvider) {
        return new DraftPresenterFactory(viewProvider);
    }

    public static DraftPresenter newInstance(DraftListModel repository) {
        return new DraftPresenter(repository);
    }

    @Override
    public DraftPresenter get() {
        // Calls the provider on every get, so each presenter receives whatever model instance the
        // provider returns.
        return newInstance(viewProvider.get());
    }
}
