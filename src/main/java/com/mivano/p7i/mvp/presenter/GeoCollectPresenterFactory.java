/*
 * Dagger factory for GeoCollectPresenter. create wraps a Provider of CollectGeoModel, and get
 * draws a model from it on every call and hands it to newInstance. newInstance calls the injected
 * constructor directly, so each get yields a new presenter.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.CollectGeoContract.CollectGeoModel;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GeoCollectPresenterFactory implements Factory<GeoCollectPresenter> {

    private final Provider<CollectGeoModel> provider;

    public GeoCollectPresenterFactory(Provider<CollectGeoModel> provider) {
        this.provider = provider;
    }

    public static GeoCollectPresenterFactory create(Provider<CollectGeoModel>
                                                          model) {
        return new GeoCollectPresenterFactory(model);
    }

    public static GeoCollectPresenter newInstance(CollectGeoModel model) {
        return new GeoCollectPresenter(model);
    }

    @Override
    public GeoCollectPresenter get() {
        return newInstance(provider.get());
    }
}
