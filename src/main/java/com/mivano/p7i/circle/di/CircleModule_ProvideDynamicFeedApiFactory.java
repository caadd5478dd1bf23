/*
 * Supplies a DynamicFeedApi by calling the module on each request.
 */
package com.mivano.p7i.circle.di;

import contract.DynamicFeedContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for CircleModule.provideDynamicFeedApi: every get() asks the module again.
 */
@DaggerGenerated
public final class CircleModule_ProvideDynamicFeedApiFactory implements Factory<DynamicFeedContract.DynamicFeedApi> {
  private final CircleModule module;

  public CircleModule_ProvideDynamicFeedApiFactory(CircleModule module) {
    this.module = module;
  }

  @Override
  public DynamicFeedContract.DynamicFeedApi get() {
    // Nothing is cached here, so every injection point gets a new DynamicFeedModel.
    return proxyProvideDynamicFeedApi(module);
  }

  public static CircleModule_ProvideDynamicFeedApiFactory create(CircleModule module) {
    return new CircleModule_ProvideDynamicFeedApiFactory(module);
  }

  public static DynamicFeedContract.DynamicFeedApi proxyProvideDynamicFeedApi(CircleModule instance) {
    // If the module returns null, checkNotNullFromProvides throws rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFeedApi());
  }
}
