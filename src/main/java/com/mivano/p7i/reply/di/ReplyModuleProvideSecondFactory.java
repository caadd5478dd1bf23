package com.mivano.p7i.reply.di;

import contract.ReplyChildContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.e_2
public final class ReplyModuleProvideSecondFactory implements Factory<ReplyChildContract.Presenter> {
  private final ReplyModule module;

  public ReplyModuleProvideSecondFactory(ReplyModule module) {
    this.module = module;
  }

  @Override
  public ReplyChildContract.Presenter get() {
    // Each get() calls provideSecond again, so every caller receives a new ReplyChildPresenter.
    return proxyProvideSecond(module);
  }

  public static ReplyModuleProvideSecondFactory create(ReplyModule module) {
    return new ReplyModuleProvideSecondFactory(module);
  }

  /**
   * The static form lets generated code call the module without creating a factory.
   */
  public static ReplyChildContract.Presenter proxyProvideSecond(ReplyModule instance) {
    return Preconditions.f(instance.provideSecond());
  }
}
