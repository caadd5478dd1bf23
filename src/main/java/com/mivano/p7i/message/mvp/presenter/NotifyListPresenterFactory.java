/*
 * Dagger factory that builds a NotifyListPresenter from a provided
 * NotifyCategoryContract.NotifyCategoryModel.
 */
package com.mivano.p7i.message.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mvp.contract.NotifyCategoryContract;

@DaggerGenerated
public final class NotifyListPresenterFactory implements Factory<NotifyListPresenter> {
  /**
   * Queried once per get() call, so each new presenter gets whatever model the provider supplies
   * then.
   */
  private final Provider<NotifyCategoryContract.NotifyCategoryModel> provider;

  public NotifyListPresenterFactory(Provider<NotifyCategoryContract.NotifyCategoryModel> provider) {
    this.provider = provider;
  }

  public static NotifyListPresenterFactory create(Provider<NotifyCategoryContract.NotifyCategoryModel> provider) {
    return new NotifyListPresenterFactory(provider);
  }

  /**
   * Static entry for callers that already hold a model; get() routes through it as well.
   */
  public static NotifyListPresenter newInstance(NotifyCategoryContract.NotifyCategoryModel model) {
    return new NotifyListPresenter(model);
  }

  @Override
  public NotifyListPresenter get() {
    return newInstance(provider.get());
  }
}
