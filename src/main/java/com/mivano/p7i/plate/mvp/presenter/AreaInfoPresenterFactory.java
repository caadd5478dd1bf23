/*
 * Builds AreaInfoPresenter instances for Dagger, taking the model from a provider on each request;
 * both get() and newInstance() construct a new presenter every time.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.AreaInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AreaInfoPresenterFactory implements Factory<AreaInfoPresenter> {
  private final Provider<AreaInfoContract.Model> provider;

  public AreaInfoPresenterFactory(Provider<AreaInfoContract.Model> provider) {
    this.provider = provider;
  }

  @Override
  public AreaInfoPresenter get() {
    // The provider is asked on every call; whether it hands back the same model depends on its
    // binding.
    return newInstance(provider.get());
  }

  public static AreaInfoPresenterFactory create(Provider<AreaInfoContract.Model> provider) {
    return new AreaInfoPresenterFactory(provider);
  }

  public static AreaInfoPresenter newInstance(AreaInfoContract.Model model) {
    return new AreaInfoPresenter(model);
  }
}
