/*
 * Dagger factory for ProfileEditPresenter. Each call to get fetches a model from the provider and
 * constructs a new presenter with it through newInstance.
 */
package com.mivano.p7i.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract2.UserInfoContract;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
    private final Provider<UserInfoContract.UserInfoModel> modelProvider;

    public ProfileEditPresenterFactory(Provider<UserInfoContract.UserInfoModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static ProfileEditPresenterFactory create(
            Provider<UserInfoContract.UserInfoModel> modelProvider) {
        return new ProfileEditPresenterFactory(modelProvider);
    }

    /**
     * Creates a presenter directly from a supplied model, skipping the provider; get uses this
     * too.
     */
    public static ProfileEditPresenter newInstance(UserInfoContract.UserInfoModel model) {
        return new ProfileEditPresenter(model);
    }

    @Override
    public ProfileEditPresenter get() {
        return newInstance(modelProvider.get());
    }
}
