/*
 * Builds ReplyPresenter instances for Dagger. get() takes a ReplyChildContract.Model from the
 * provider each time and passes it to newInstance, which calls the injectable constructor
 * directly, so each get() returns a separate presenter.
 */
package com.mivano.databinding.reply.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import contract.ReplyChildContract;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplyPresenterFactory implements Factory<ReplyPresenter> {
  private final Provider<ReplyChildContract.Model> provider;

  public ReplyPresenterFactory(Provider<ReplyChildContract.Model> provider) {
    this.provider = provider;
  }

  @Override
  public ReplyPresenter get() {
    return newInstance(provider.get());
  }

  public static ReplyPresenterFactory create(Provider<ReplyChildContract.Model> provider) {
    return new ReplyPresenterFactory(provider);
  }

  public static ReplyPresenter newInstance(ReplyChildContract.Model model) {
    return new ReplyPresenter(model);
  }
}
