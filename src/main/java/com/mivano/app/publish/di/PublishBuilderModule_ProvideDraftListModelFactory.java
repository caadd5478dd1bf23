/*
 * Turns PublishBuilderModule.provideDraftListModel into a Dagger Factory. The factory stores one
 * module reference; each get routes through the static helper, which invokes the module and
 * enforces a non-null DraftListPresenter.
 */
package com.mivano.app.publish.di;

import app.publish.contract.DraftListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishBuilderModule_ProvideDraftListModelFactory implements Factory<DraftListContract.DraftListPresenter> {
  private final PublishBuilderModule module;

  public PublishBuilderModule_ProvideDraftListModelFactory(PublishBuilderModule module) {
    this.module = module;
  }

  @Override
  public DraftListContract.DraftListPresenter get() {
    return provideDraftListModel(module);
  }

  public static PublishBuilderModule_ProvideDraftListModelFactory create(PublishBuilderModule module) {
    return new PublishBuilderModule_ProvideDraftListModelFactory(module);
  }

  /**
   * This helper is also callable directly with any module instance; a null return from
   * provideDraftListModel surfaces here as NullPointerException.
   */
  public static DraftListContract.DraftListPresenter provideDraftListModel(PublishBuilderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDraftListModel());
  }
}
