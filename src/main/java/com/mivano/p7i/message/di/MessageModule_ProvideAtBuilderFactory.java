/*
 * Supplies FollowContract.FollowModel to Dagger. get() goes through provideInstance to
 * proxyProvideAtBuilder, which calls the module's provideAtBuilder and null-checks the result.
 */
package com.mivano.p7i.message.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mvp.contract.FollowContract;

/**
 * Dagger's factory for MessageModule.provideAtBuilder: every get() asks the module again.
 */
@DaggerGenerated
public final class MessageModule_ProvideAtBuilderFactory implements Factory<FollowContract.FollowModel> {
  /**
   * The module instance that every get() calls; it is fixed for the factory's lifetime.
   */
  private final MessageModule module;

  public MessageModule_ProvideAtBuilderFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public FollowContract.FollowModel get() {
    return provideInstance(module);
  }

  public static FollowContract.FollowModel provideInstance(MessageModule module) {
    return proxyProvideAtBuilder(module);
  }

  public static MessageModule_ProvideAtBuilderFactory create(MessageModule module) {
    return new MessageModule_ProvideAtBuilderFactory(module);
  }

  public static FollowContract.FollowModel proxyProvideAtBuilder(MessageModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideAtBuilder returns null, so a
    // null repository fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAtBuilder());
  }
}
