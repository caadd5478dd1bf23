/*
 * Dagger factory for ReasonListPresenter. It keeps the model provider it is given, and get()
 * resolves a model and constructs a new presenter on each call. The static create and newInstance
 * methods build the factory or the presenter directly.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReasonSubmitContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ReasonListPresenterFactory implements Factory<ReasonListPresenter> {
  private final Provider<ReasonSubmitContract.ReasonSubmitModel> provider;

  public ReasonListPresenterFactory(Provider<ReasonSubmitContract.ReasonSubmitModel> provider) {
    this.provider = provider;
  }

  @Override
  public ReasonListPresenter get() {
    return newInstance(provider.get());
  }

  public static ReasonListPresenterFactory create(
      Provider<ReasonSubmitContract.ReasonSubmitModel> provider) {
    return new ReasonListPresenterFactory(provider);
  }

  public static ReasonListPresenter newInstance(ReasonSubmitContract.ReasonSubmitModel model) {
    return new ReasonListPresenter(model);
  }
}
