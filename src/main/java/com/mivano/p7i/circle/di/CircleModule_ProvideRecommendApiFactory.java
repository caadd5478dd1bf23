/*
 * Supplies a RecommendApi by calling the module on each request.
 */
package com.mivano.p7i.circle.di;

import contract.RecommendContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for CircleModule.provideRecommendApi: every get() asks the module again.
 */
@DaggerGenerated
public final class CircleModule_ProvideRecommendApiFactory implements Factory<RecommendContract.RecommendApi> {
  private final CircleModule module;

  public CircleModule_ProvideRecommendApiFactory(CircleModule module) {
    this.module = module;
  }

  @Override
  public RecommendContract.RecommendApi get() {
    // This factory caches nothing. The one-instance-per-fragment behaviour comes from the
    // FragmentScope of the subcomponent that wraps it.
    return proxyProvideRecommendApi(module);
  }

  public static CircleModule_ProvideRecommendApiFactory create(CircleModule module) {
    return new CircleModule_ProvideRecommendApiFactory(module);
  }

  public static RecommendContract.RecommendApi proxyProvideRecommendApi(CircleModule instance) {
    // If the module returns null, checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendApi());
  }
}
