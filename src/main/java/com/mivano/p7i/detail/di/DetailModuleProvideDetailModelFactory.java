/*
 * Dagger factory that yields the AnswerContract.Model2 from DetailModule. get() delegates to the
 * static proxy, which calls provideDetailModel on the held module and passes the result through
 * checkNotNullFromProvides. A null return therefore fails at provision time instead of being
 * injected.
 */
package com.mivano.p7i.detail.di;

import app.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DetailModuleProvideDetailModelFactory implements Factory<AnswerContract.Model2> {
  private final DetailModule module;

  public DetailModuleProvideDetailModelFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public AnswerContract.Model2 get() {
    return proxyProvideDetailModel(module);
  }

  public static DetailModuleProvideDetailModelFactory create(DetailModule module) {
    return new DetailModuleProvideDetailModelFactory(module);
  }

  public static AnswerContract.Model2 proxyProvideDetailModel(DetailModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailModel());
  }
}
