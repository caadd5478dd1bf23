package com.mivano.p7i.mvp.presenter;

import app.contract2.InviteContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * Factory for InvitePresenter. The field named viewProvider supplies the model. Each get() builds
 * a new presenter.
 */
@DaggerGenerated
public final class InvitePresenterFactory implements Factory<InvitePresenter> {
    private final Provider<InviteContract.InviteModel> viewProvider;

    public InvitePresenterFactory(Provider<InviteContract.InviteModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static InvitePresenterFactory create(Provider<InviteContract.InviteModel> viewProvider) {
        return new InvitePresenterFactory(viewProvider);
    }

    public static InvitePresenter newInstance(InviteContract.InviteModel view) {
        return new InvitePresenter(view);
    }

    @Override
    public InvitePresenter get() {
        return newInstance(viewProvider.get());
    }
}
