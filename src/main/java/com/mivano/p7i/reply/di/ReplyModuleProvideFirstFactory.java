package com.mivano.p7i.reply.di;

import contract.ReplyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.e_2
public final class ReplyModuleProvideFirstFactory implements Factory<ReplyContract.Presenter> {
  private final ReplyModule module;

  public ReplyModuleProvideFirstFactory(ReplyModule module) {
    this.module = module;
  }

  @Override
  public ReplyContract.Presenter get() {
    // Each get() calls provideFirst again, so every caller receives a new ReplyPresenter.
    return proxyProvideFirst(module);
  }

  public static ReplyModuleProvideFirstFactory create(ReplyModule module) {
    return new ReplyModuleProvideFirstFactory(module);
  }

  /**
   * The static form lets generated code call the module without creating a factory.
   */
  public static ReplyContract.Presenter proxyProvideFirst(ReplyModule instance) {
    return Preconditions.f(instance.provideFirst());
  }
}
