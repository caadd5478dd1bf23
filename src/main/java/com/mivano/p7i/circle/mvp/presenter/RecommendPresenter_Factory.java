package com.mivano.p7i.circle.mvp.presenter;

import javax.inject.Provider;

import contract.RecommendContract.RecommendApi;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Builds a new RecommendPresenter on every get(), taking the api from the provider each time.
 */
@DaggerGenerated
public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<RecommendApi> provider;

  public RecommendPresenter_Factory(Provider<RecommendApi> provider) {
    this.provider = provider;
  }

  @Override
  public RecommendPresenter get() {
    return provideInstance(provider.get());
  }

  public static RecommendPresenter_Factory create(Provider<RecommendApi> provider) {
    return new RecommendPresenter_Factory(provider);
  }

  /**
   * Static path for callers that already hold the api.
   */
  public static RecommendPresenter provideInstance(RecommendApi api) {
    return new RecommendPresenter(api);
  }
}
