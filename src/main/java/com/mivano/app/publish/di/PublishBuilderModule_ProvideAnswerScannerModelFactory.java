/*
 * Adapts PublishBuilderModule.provideAnswerScannerModel to Dagger's Factory interface. It holds
 * the module given to its constructor or to create, and produces a presenter per get call through
 * the static helper below.
 */
package com.mivano.app.publish.di;

import app.publish.contract.AnswerScannerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishBuilderModule_ProvideAnswerScannerModelFactory implements Factory<AnswerScannerContract.AnswerScannerPresenter> {
  private final PublishBuilderModule module;

  public PublishBuilderModule_ProvideAnswerScannerModelFactory(PublishBuilderModule module) {
    this.module = module;
  }

  @Override
  public AnswerScannerContract.AnswerScannerPresenter get() {
    return provideAnswerScannerModel(module);
  }

  public static PublishBuilderModule_ProvideAnswerScannerModelFactory create(PublishBuilderModule module) {
    return new PublishBuilderModule_ProvideAnswerScannerModelFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * handing null to the injection site.
   */
  public static AnswerScannerContract.AnswerScannerPresenter provideAnswerScannerModel(PublishBuilderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnswerScannerModel());
  }
}
