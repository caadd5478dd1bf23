/*
 * Dagger factory for DynamicListPresenter; each get() asks the provider for a model and builds a
 * new presenter with it.
 */
package com.mivano.p7i.mine.mvp.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.mvp.contract.DynamicContract;

@DaggerGenerated
public final class DynamicListPresenter_Factory implements Factory<DynamicListPresenter> {
  /**
   * Despite its name, this provider supplies the dynamic model passed to the presenter's
   * constructor.
   */
  private final Provider<DynamicContract.DynamicModel> viewProvider;

  public DynamicListPresenter_Factory(Provider<DynamicContract.DynamicModel> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicListPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DynamicListPresenter_Factory create(
      Provider<DynamicContract.DynamicModel> viewProvider) {
    return new DynamicListPresenter_Factory(viewProvider);
  }

  public static DynamicListPresenter newInstance(DynamicContract.DynamicModel view) {
    return new DynamicListPresenter(view);
  }
}
