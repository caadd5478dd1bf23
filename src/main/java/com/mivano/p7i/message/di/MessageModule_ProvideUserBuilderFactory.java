/*
 * Supplies NotifyCategoryContract.NotifyCategoryModel to Dagger. get() passes through
 * provideInstance to proxyProvideUserBuilder, which calls the module's provideUserBuilder and
 * null-checks the returned repository.
 */
package com.mivano.p7i.message.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mvp.contract.NotifyCategoryContract;

/**
 * Dagger's factory for MessageModule.provideUserBuilder: every get() asks the module again.
 */
@DaggerGenerated
public final class MessageModule_ProvideUserBuilderFactory implements Factory<NotifyCategoryContract.NotifyCategoryModel> {
  /**
   * The module instance that every get() calls; it is assigned once, either by the constructor or
   * through create.
   */
  private final MessageModule module;

  public MessageModule_ProvideUserBuilderFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public NotifyCategoryContract.NotifyCategoryModel get() {
    return provideInstance(module);
  }

  public static NotifyCategoryContract.NotifyCategoryModel provideInstance(MessageModule module) {
    return proxyProvideUserBuilder(module);
  }

  public static MessageModule_ProvideUserBuilderFactory create(MessageModule module) {
    return new MessageModule_ProvideUserBuilderFactory(module);
  }

  public static NotifyCategoryContract.NotifyCategoryModel proxyProvideUserBuilder(MessageModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideUserBuilder returns null,
    // so the injected screen never receives a null category repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBuilder());
  }
}
