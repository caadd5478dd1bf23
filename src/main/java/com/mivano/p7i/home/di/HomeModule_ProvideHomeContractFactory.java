/*
 * Dagger Factory for HomeModule's provider method. get() delegates to the static
 * provideHomeContract, which can also be called without a factory instance.
 */
package com.mivano.p7i.home.di;

import contract.IndexContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomeModule_ProvideHomeContractFactory implements Factory<IndexContract.Model> {
  private final HomeModule module;

  public HomeModule_ProvideHomeContractFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public IndexContract.Model get() {
    return provideHomeContract(module);
  }

  public static HomeModule_ProvideHomeContractFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeContractFactory(module);
  }

  public static IndexContract.Model provideHomeContract(HomeModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeContract());
  }
}
