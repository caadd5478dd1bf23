/*
 * A Dagger factory that builds a MainPresenter. get() takes a MainModel from the stored provider
 * on each call and hands it to the constructor. create wraps a provider, and newInstance builds
 * directly from a model.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainContract.MainModel> viewProvider;

  public MainPresenterFactory(Provider<MainContract.MainModel> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MainPresenterFactory create(Provider<MainContract.MainModel> viewProvider) {
    return new MainPresenterFactory(viewProvider);
  }

  public static MainPresenter newInstance(MainContract.MainModel view) {
    return new MainPresenter(view);
  }

  @Override
  public MainPresenter get() {
    return newInstance(viewProvider.get());
  }
}
