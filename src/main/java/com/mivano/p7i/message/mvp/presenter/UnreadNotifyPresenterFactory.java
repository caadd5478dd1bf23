/*
 * Dagger factory that builds an UnreadNotifyPresenter from a provided NotifyContract.NotifyModel.
 */
package com.mivano.p7i.message.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mvp.contract.NotifyContract;

@DaggerGenerated
public final class UnreadNotifyPresenterFactory implements Factory<UnreadNotifyPresenter> {
  /**
   * Queried on each get() call, so every presenter it builds receives whatever model the provider
   * returns at that point.
   */
  private final Provider<NotifyContract.NotifyModel> provider;

  public UnreadNotifyPresenterFactory(Provider<NotifyContract.NotifyModel> provider) {
    this.provider = provider;
  }

  public static UnreadNotifyPresenterFactory create(Provider<NotifyContract.NotifyModel> provider) {
    return new UnreadNotifyPresenterFactory(provider);
  }

  /**
   * Static entry for code already holding a model; get() delegates to it.
   */
  public static UnreadNotifyPresenter newInstance(NotifyContract.NotifyModel model) {
    return new UnreadNotifyPresenter(model);
  }

  @Override
  public UnreadNotifyPresenter get() {
    return newInstance(provider.get());
  }
}
