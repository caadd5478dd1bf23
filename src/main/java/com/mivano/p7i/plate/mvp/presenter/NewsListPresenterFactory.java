/*
 * Builds NewsListPresenter instances for Dagger, taking the model from a provider on each request;
 * both get() and newInstance() construct a new presenter every time.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.NewsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {
  private final Provider<NewsListContract.Model> provider;

  public NewsListPresenterFactory(Provider<NewsListContract.Model> provider) {
    this.provider = provider;
  }

  @Override
  public NewsListPresenter get() {
    // The provider is asked on every call; whether it hands back the same model depends on its
    // binding.
    return newInstance(provider.get());
  }

  public static NewsListPresenterFactory create(Provider<NewsListContract.Model> provider) {
    return new NewsListPresenterFactory(provider);
  }

  public static NewsListPresenter newInstance(NewsListContract.Model model) {
    return new NewsListPresenter(model);
  }
}
