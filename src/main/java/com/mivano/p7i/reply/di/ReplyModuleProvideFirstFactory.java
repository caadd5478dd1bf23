/*
 * Dagger factory that supplies ReplyChildContract.Model by calling provideFirst on the ReplyModule
 * it was built with. create is the static way to build it, and proxyProvideFirst makes the call
 * itself and rejects a null result.
 */
package com.mivano.p7i.reply.di;

import contract.ReplyChildContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplyModuleProvideFirstFactory implements Factory<ReplyChildContract.Model> {
  private final ReplyModule module;

  public ReplyModuleProvideFirstFactory(ReplyModule module) {
    this.module = module;
  }

  @Override
  public ReplyChildContract.Model get() {
    // Each get() calls provideFirst again, so every caller receives a new ReplyChildModel.
    return proxyProvideFirst(module);
  }

  public static ReplyModuleProvideFirstFactory create(ReplyModule module) {
    return new ReplyModuleProvideFirstFactory(module);
  }

  public static ReplyChildContract.Model proxyProvideFirst(ReplyModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideFirst returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideFirst());
  }
}
