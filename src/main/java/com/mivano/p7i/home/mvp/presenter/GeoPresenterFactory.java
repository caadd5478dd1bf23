/*
 * Dagger-generated provider of GeoPresenter: get() asks the model provider for a model and passes
 * it to the presenter constructor through newInstance.
 */
package com.mivano.p7i.home.mvp.presenter;

import contract.IndexContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GeoPresenterFactory implements Factory<GeoPresenter> {
  private final Provider<IndexContract.Model> modelProvider;

  public GeoPresenterFactory(Provider<IndexContract.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GeoPresenter get() {
    // Each call builds a new presenter; whether the model instance is shared depends on how the
    // provider is scoped.
    return newInstance(modelProvider.get());
  }

  public static GeoPresenterFactory create(Provider<IndexContract.Model> modelProvider) {
    return new GeoPresenterFactory(modelProvider);
  }

  public static GeoPresenter newInstance(IndexContract.Model model) {
    return new GeoPresenter(model);
  }
}
