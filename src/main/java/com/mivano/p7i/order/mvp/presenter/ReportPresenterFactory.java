/*
 * Dagger factory for ReportPresenter. It stores the model provider, and each get() call resolves a
 * model and returns a freshly constructed presenter. The static helpers build the factory or the
 * presenter without an instance.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReportContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportPresenterFactory implements Factory<ReportPresenter> {
  private final Provider<ReportContract.ReportModel> provider;

  public ReportPresenterFactory(Provider<ReportContract.ReportModel> provider) {
    this.provider = provider;
  }

  @Override
  public ReportPresenter get() {
    return newInstance(provider.get());
  }

  public static ReportPresenterFactory create(
      Provider<ReportContract.ReportModel> provider) {
    return new ReportPresenterFactory(provider);
  }

  public static ReportPresenter newInstance(ReportContract.ReportModel model) {
    return new ReportPresenter(model);
  }
}
