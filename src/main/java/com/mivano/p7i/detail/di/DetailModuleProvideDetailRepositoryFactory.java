/*
 * Dagger factory for the ActionContract.Model2 binding of DetailModule. get() forwards the held
 * module to the static proxy, which invokes provideDetailRepository and rejects a null result
 * through checkNotNullFromProvides. create() only wraps the constructor, so each factory is tied
 * to the one module instance it was given.
 */
package com.mivano.p7i.detail.di;

import app.contract.ActionContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DetailModuleProvideDetailRepositoryFactory implements Factory<ActionContract.Model2> {
  private final DetailModule module;

  public DetailModuleProvideDetailRepositoryFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public ActionContract.Model2 get() {
    return proxyProvideDetailRepository(module);
  }

  public static DetailModuleProvideDetailRepositoryFactory create(DetailModule module) {
    return new DetailModuleProvideDetailRepositoryFactory(module);
  }

  public static ActionContract.Model2 proxyProvideDetailRepository(DetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailRepository());
  }
}
