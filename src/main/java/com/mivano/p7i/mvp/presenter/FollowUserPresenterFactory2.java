/*
 * A Dagger factory that builds a UserFollowPresenter from a FollowListModel. get() asks the stored
 * provider for a model on every call, so each call yields a new presenter. create only wraps the
 * provider, and newInstance builds a presenter from a model directly.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowListContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowUserPresenterFactory2 implements Factory<UserFollowPresenter> {
    private final Provider<FollowListContract.FollowListModel> viewProvider;

    public FollowUserPresenterFactory2(Provider<FollowListContract.FollowListModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static FollowUserPresenterFactory2 create(Provider<FollowListContract.FollowListModel> viewProvider) {
        return new FollowUserPresenterFactory2(viewProvider);
    }

    public static UserFollowPresenter newInstance(FollowListContract.FollowListModel view) {
        return new UserFollowPresenter(view);
    }

    @Override
    public UserFollowPresenter get() {
        return newInstance(viewProvider.get());
    }
}
