/*
 * Builds SubjectListPresenter instances for Dagger, taking the avatar model from an injected
 * Provider.
 */
package com.mivano.p7i.message.mvp.presenter;

import mvp.contract.AvatarContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SubjectListPresenter_Factory implements Factory<SubjectListPresenter> {
    private final Provider<AvatarContract.AvatarModel> provider;

    public SubjectListPresenter_Factory(Provider<AvatarContract.AvatarModel> provider) {
        this.provider = provider;
    }

    @Override
    public SubjectListPresenter get() {
        // Asks the provider for a model on each call, so every get() yields a new presenter.
        return newInstance(provider.get());
    }

    public static SubjectListPresenter_Factory create(Provider<AvatarContract.AvatarModel> provider) {
        return new SubjectListPresenter_Factory(provider);
    }

    /**
     * Constructs the presenter directly from a model already in hand, with no provider.
     */
    public static SubjectListPresenter newInstance(AvatarContract.AvatarModel model) {
        return new SubjectListPresenter(model);
    }
}
