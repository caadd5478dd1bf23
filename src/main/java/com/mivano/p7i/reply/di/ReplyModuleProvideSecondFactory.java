/*
 * Dagger factory that supplies CommentContract.Model by calling provideSecond on the ReplyModule
 * it was built with. create is the static way to build it, and proxyProvideSecond makes the call
 * itself and rejects a null result.
 */
package com.mivano.p7i.reply.di;

import contract.CommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplyModuleProvideSecondFactory implements Factory<CommentContract.Model> {
  private final ReplyModule module;

  public ReplyModuleProvideSecondFactory(ReplyModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.Model get() {
    // Each get() calls provideSecond again, so every caller receives a new CommentModel.
    return proxyProvideSecond(module);
  }

  public static ReplyModuleProvideSecondFactory create(ReplyModule module) {
    return new ReplyModuleProvideSecondFactory(module);
  }

  public static CommentContract.Model proxyProvideSecond(ReplyModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideSecond returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSecond());
  }
}
