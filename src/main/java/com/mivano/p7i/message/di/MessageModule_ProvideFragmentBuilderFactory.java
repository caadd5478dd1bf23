/*
 * Supplies NotifyContract.NotifyModel to Dagger. get() goes through provideInstance to
 * proxyProvideFragmentBuilder, which calls the module's provideFragmentBuilder and checks the
 * result for null.
 */
package com.mivano.p7i.message.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mvp.contract.NotifyContract;

/**
 * Dagger's factory for MessageModule.provideFragmentBuilder: every get() asks the module again.
 */
@DaggerGenerated
public final class MessageModule_ProvideFragmentBuilderFactory implements Factory<NotifyContract.NotifyModel> {
  /**
   * The module instance that each get() delegates to; the factory never replaces it.
   */
  private final MessageModule module;

  public MessageModule_ProvideFragmentBuilderFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public NotifyContract.NotifyModel get() {
    return provideInstance(module);
  }

  public static NotifyContract.NotifyModel provideInstance(MessageModule module) {
    return proxyProvideFragmentBuilder(module);
  }

  public static MessageModule_ProvideFragmentBuilderFactory create(MessageModule module) {
    return new MessageModule_ProvideFragmentBuilderFactory(module);
  }

  public static NotifyContract.NotifyModel proxyProvideFragmentBuilder(MessageModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideFragmentBuilder returns null,
    // so a broken provider fails at creation time rather than during later use.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentBuilder());
  }
}
