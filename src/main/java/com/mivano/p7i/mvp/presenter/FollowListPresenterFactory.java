/*
 * A Dagger factory that builds a FollowListPresenter. get() pulls a model from the stored provider
 * on every call and passes it to the presenter constructor, so each call yields a new presenter.
 * create wraps a provider, and newInstance builds a presenter directly from a model.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowListPresenterFactory implements Factory<FollowListPresenter> {
    private final Provider<FollowPageContract.FollowPageModel> viewProvider;

    public FollowListPresenterFactory(Provider<FollowPageContract.FollowPageModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static FollowListPresenterFactory create(Provider<FollowPageContract.FollowPageModel> viewProvider) {
        return new FollowListPresenterFactory(viewProvider);
    }

    public static FollowListPresenter newInstance(FollowPageContract.FollowPageModel view) {
        return new FollowListPresenter(view);
    }

    @Override
    public FollowListPresenter get() {
        return newInstance(viewProvider.get());
    }
}
