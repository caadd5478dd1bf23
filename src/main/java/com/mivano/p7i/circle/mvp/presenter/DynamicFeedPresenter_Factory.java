/*
 * Builds DynamicFeedPresenter instances for dependency injection from a provider of the feed API.
 */
package com.mivano.p7i.circle.mvp.presenter;

import javax.inject.Provider;

import contract.DynamicFeedContract.DynamicFeedApi;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DynamicFeedPresenter_Factory implements Factory<DynamicFeedPresenter> {
  private final Provider<DynamicFeedApi> provider;

  public DynamicFeedPresenter_Factory(Provider<DynamicFeedApi> provider) {
    this.provider = provider;
  }

  @Override
  public DynamicFeedPresenter get() {
    // Asks the provider for an API on every call and builds a new presenter each time; nothing is
    // cached.
    return provideInstance(provider.get());
  }

  public static DynamicFeedPresenter_Factory create(Provider<DynamicFeedApi> provider) {
    return new DynamicFeedPresenter_Factory(provider);
  }

  /**
   * Static path that builds a presenter directly from an API, without going through a provider.
   */
  public static DynamicFeedPresenter provideInstance(DynamicFeedApi api) {
    return new DynamicFeedPresenter(api);
  }
}
