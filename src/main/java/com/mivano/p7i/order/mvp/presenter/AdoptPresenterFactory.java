/*
 * Dagger factory that builds AdoptPresenter instances from a model provider. get() asks the
 * provider for a model on every call and wraps it in a new presenter. newInstance builds a
 * presenter directly from a model already in hand.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.AdoptContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AdoptPresenterFactory implements Factory<AdoptPresenter> {
  private final Provider<AdoptContract.AdoptModel> provider;

  public AdoptPresenterFactory(Provider<AdoptContract.AdoptModel> provider) {
    this.provider = provider;
  }

  @Override
  public AdoptPresenter get() {
    return newInstance(provider.get());
  }

  public static AdoptPresenterFactory create(
      Provider<AdoptContract.AdoptModel> provider) {
    return new AdoptPresenterFactory(provider);
  }

  public static AdoptPresenter newInstance(AdoptContract.AdoptModel model) {
    return new AdoptPresenter(model);
  }
}
