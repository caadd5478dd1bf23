package com.mivano.p7i.detail.di;

import app.contract.ActionContract;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.q_2;

@e_2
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
    return q_2.f(instance.provideDetailRepository());
  }
}
