/*
 * Supplies AtContract's AtMeModel to Dagger. get() passes through provideInstance to
 * proxyProvideCommentBuilder, which calls the module's provideCommentBuilder and rejects a null
 * result.
 */
package com.mivano.p7i.message.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mvp.contract.AtMeContract;

/**
 * Dagger's factory for MessageModule.provideCommentBuilder: every get() asks the module again.
 */
@DaggerGenerated
public final class MessageModule_ProvideCommentBuilderFactory implements Factory<AtMeContract.AtMeModel> {
  /**
   * The module instance that every get() delegates to; it is set once in the constructor.
   */
  private final MessageModule module;

  public MessageModule_ProvideCommentBuilderFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public AtMeContract.AtMeModel get() {
    return provideInstance(module);
  }

  public static AtMeContract.AtMeModel provideInstance(MessageModule module) {
    return proxyProvideCommentBuilder(module);
  }

  public static MessageModule_ProvideCommentBuilderFactory create(MessageModule module) {
    return new MessageModule_ProvideCommentBuilderFactory(module);
  }

  public static AtMeContract.AtMeModel proxyProvideCommentBuilder(MessageModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideCommentBuilder returns
    // null, so the failure appears here and not later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentBuilder());
  }
}
