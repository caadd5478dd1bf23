/*
 * Dagger factory for FollowUserPresenter. get takes a model from the stored provider and returns a
 * new presenter built through newInstance.
 */
package com.mivano.p7i.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract2.FollowContract;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowUserPresenterFactory implements Factory<FollowUserPresenter> {
    private final Provider<FollowContract.FollowModel> modelProvider;

    public FollowUserPresenterFactory(Provider<FollowContract.FollowModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static FollowUserPresenterFactory create(
            Provider<FollowContract.FollowModel> modelProvider) {
        return new FollowUserPresenterFactory(modelProvider);
    }

    /**
     * Builds a presenter straight from a model without consulting the provider; get delegates
     * here.
     */
    public static FollowUserPresenter newInstance(FollowContract.FollowModel model) {
        return new FollowUserPresenter(model);
    }

    @Override
    public FollowUserPresenter get() {
        return newInstance(modelProvider.get());
    }
}
