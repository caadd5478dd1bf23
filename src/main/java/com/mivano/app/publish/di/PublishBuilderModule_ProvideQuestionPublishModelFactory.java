/*
 * Exposes PublishBuilderModule.provideQuestionPublishModel through Dagger's Factory interface. A
 * factory is created around one module instance, and every get call delegates to a static helper
 * that asks that module for a QuestionPublishPresenter and checks it is not null.
 */
package com.mivano.app.publish.di;

import app.publish.contract.QuestionPublishContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishBuilderModule_ProvideQuestionPublishModelFactory implements Factory<QuestionPublishContract.QuestionPublishPresenter> {
  private final PublishBuilderModule module;

  public PublishBuilderModule_ProvideQuestionPublishModelFactory(PublishBuilderModule module) {
    this.module = module;
  }

  @Override
  public QuestionPublishContract.QuestionPublishPresenter get() {
    return provideQuestionPublishModel(module);
  }

  /**
   * This is equivalent to calling the constructor, and is offered as a static entry point taking
   * the same module argument.
   */
  public static PublishBuilderModule_ProvideQuestionPublishModelFactory create(PublishBuilderModule module) {
    return new PublishBuilderModule_ProvideQuestionPublishModelFactory(module);
  }

  /**
   * checkNotNullFromProvides returns the module's value unchanged, or throws NullPointerException
   * when it is null.
   */
  public static QuestionPublishContract.QuestionPublishPresenter provideQuestionPublishModel(PublishBuilderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideQuestionPublishModel());
  }
}
