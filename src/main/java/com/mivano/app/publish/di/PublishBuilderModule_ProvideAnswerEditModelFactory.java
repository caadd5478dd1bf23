/*
 * Wraps PublishBuilderModule.provideAnswerEditModel as a Dagger Factory. get delegates to a static
 * helper that calls the module and rejects a null result; create builds a factory around a given
 * module instance.
 */
package com.mivano.app.publish.di;

import app.publish.contract.AnswerEditContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishBuilderModule_ProvideAnswerEditModelFactory implements Factory<AnswerEditContract.AnswerEditPresenter> {
  private final PublishBuilderModule module;

  public PublishBuilderModule_ProvideAnswerEditModelFactory(PublishBuilderModule module) {
    this.module = module;
  }

  @Override
  public AnswerEditContract.AnswerEditPresenter get() {
    return provideAnswerEditModel(module);
  }

  public static PublishBuilderModule_ProvideAnswerEditModelFactory create(PublishBuilderModule module) {
    return new PublishBuilderModule_ProvideAnswerEditModelFactory(module);
  }

  /**
   * The method is static so callers can use it without a factory object.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * and otherwise passes the value through.
   */
  public static AnswerEditContract.AnswerEditPresenter provideAnswerEditModel(PublishBuilderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnswerEditModel());
  }
}
