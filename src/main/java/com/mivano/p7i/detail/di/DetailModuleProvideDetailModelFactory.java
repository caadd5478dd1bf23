package com.mivano.p7i.detail.di;

import app.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.q_2;

@e_2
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
    return q_2.f(instance.provideDetailModel());
  }
}
