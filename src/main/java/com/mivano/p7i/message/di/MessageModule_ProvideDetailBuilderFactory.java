/*
 * Supplies AvatarContract.AvatarModel to Dagger. get() goes through provideInstance to
 * proxyProvideDetailBuilder, which calls the module's provideDetailBuilder and null-checks what it
 * returns.
 */
package com.mivano.p7i.message.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mvp.contract.AvatarContract;

/**
 * Dagger's factory for MessageModule.provideDetailBuilder: every get() asks the module again.
 */
@DaggerGenerated
public final class MessageModule_ProvideDetailBuilderFactory implements Factory<AvatarContract.AvatarModel> {
  /**
   * The module instance that every get() calls; it is assigned once by the constructor or by
   * create.
   */
  private final MessageModule module;

  public MessageModule_ProvideDetailBuilderFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public AvatarContract.AvatarModel get() {
    return provideInstance(module);
  }

  public static AvatarContract.AvatarModel provideInstance(MessageModule module) {
    return proxyProvideDetailBuilder(module);
  }

  public static MessageModule_ProvideDetailBuilderFactory create(MessageModule module) {
    return new MessageModule_ProvideDetailBuilderFactory(module);
  }

  public static AvatarContract.AvatarModel proxyProvideDetailBuilder(MessageModule instance) {
    // A null from provideDetailBuilder makes checkNotNullFromProvides throw NullPointerException
    // here, before the value reaches any injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailBuilder());
  }
}
