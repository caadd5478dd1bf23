/*
 * Supplies a QuestionApi by calling the module on each request.
 */
package com.mivano.p7i.circle.di;

import contract.QuestionContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for CircleModule.provideQuestionApi: every get() asks the module again.
 */
@DaggerGenerated
public final class CircleModule_ProvideQuestionApiFactory implements Factory<QuestionContract.QuestionApi> {
  private final CircleModule module;

  public CircleModule_ProvideQuestionApiFactory(CircleModule module) {
    this.module = module;
  }

  @Override
  public QuestionContract.QuestionApi get() {
    // Nothing is cached, so every get() yields a new NearbyQuestionModel.
    return proxyProvideQuestionApi(module);
  }

  public static CircleModule_ProvideQuestionApiFactory create(CircleModule module) {
    return new CircleModule_ProvideQuestionApiFactory(module);
  }

  public static QuestionContract.QuestionApi proxyProvideQuestionApi(CircleModule instance) {
    // If the provider method returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionApi());
  }
}
