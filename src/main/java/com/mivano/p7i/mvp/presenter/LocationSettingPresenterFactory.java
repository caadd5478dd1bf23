/*
 * Dagger factory for LocationSettingPresenter. create wraps a Provider of UserSettingModel, and
 * get pulls a model from it on each call and passes it to newInstance. newInstance invokes the
 * injected constructor directly, so every get builds a new presenter.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.UserSettingContract.UserSettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LocationSettingPresenterFactory implements Factory<LocationSettingPresenter> {

    private final Provider<UserSettingModel> provider;

    public LocationSettingPresenterFactory(Provider<UserSettingModel> provider) {
        this.provider = provider;
    }

    public static LocationSettingPresenterFactory create(Provider<UserSettingModel> model) {
        return new LocationSettingPresenterFactory(model);
    }

    public static LocationSettingPresenter newInstance(UserSettingModel model) {
        return new LocationSettingPresenter(model);
    }

    @Override
    public LocationSettingPresenter get() {
        return newInstance(provider.get());
    }

}
