/*
 * Dagger factory for UserInfoUploadPresenter: create wraps a provider of the user info model, and
 * get passes a model from it to newInstance, which calls the injected constructor.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.UserInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoUploadPresenterFactory implements Factory<UserInfoUploadPresenter> {
    private final Provider<UserInfoContract.UserInfoModel> provider;

    public UserInfoUploadPresenterFactory(Provider<UserInfoContract.UserInfoModel> provider) {
        this.provider = provider;
    }

    public static UserInfoUploadPresenterFactory create(Provider<UserInfoContract.UserInfoModel> provider) {
        return new UserInfoUploadPresenterFactory(provider);
    }

    public static UserInfoUploadPresenter newInstance(UserInfoContract.UserInfoModel userInfoModel) {
        return new UserInfoUploadPresenter(userInfoModel);
    }

    @Override
    public UserInfoUploadPresenter get() {
        // Builds a fresh presenter on every call; model sharing follows what the provider returns.
        return newInstance(this.provider.get());
    }
}
