/*
 * Builds NotifyAtMePresenter instances for Dagger, taking the model from an injected Provider.
 */
package com.mivano.p7i.message.mvp.presenter;

import mvp.contract.AtMeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyAtMePresenter_Factory implements Factory<NotifyAtMePresenter> {
  private final Provider<AtMeContract.AtMeModel> provider;

  public NotifyAtMePresenter_Factory(Provider<AtMeContract.AtMeModel> provider) {
    this.provider = provider;
  }

  @Override
  public NotifyAtMePresenter get() {
    // Asks the provider for a model on each call, so every get() yields a new presenter.
    return newInstance(provider.get());
  }

  public static NotifyAtMePresenter_Factory create(Provider<AtMeContract.AtMeModel> provider) {
    return new NotifyAtMePresenter_Factory(provider);
  }

  /**
   * Skips the provider, for callers that already hold a model.
   */
  public static NotifyAtMePresenter newInstance(AtMeContract.AtMeModel model) {
    return new NotifyAtMePresenter(model);
  }
}
