/*
 * Dagger factory for CommentPresenter. Every get() asks the provider for a CommentContract.Model
 * and builds a new presenter around it, so no presenter instance is reused. create wraps a
 * provider, and newInstance builds from a model already in hand.
 */
package com.mivano.databinding.reply.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import contract.CommentContract;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentPresenterFactory implements Factory<CommentPresenter> {
  private final Provider<CommentContract.Model> provider;

  public CommentPresenterFactory(Provider<CommentContract.Model> provider) {
    this.provider = provider;
  }

  @Override
  public CommentPresenter get() {
    return newInstance(provider.get());
  }

  public static CommentPresenterFactory create(Provider<CommentContract.Model> provider) {
    return new CommentPresenterFactory(provider);
  }

  public static CommentPresenter newInstance(CommentContract.Model model) {
    return new CommentPresenter(model);
  }
}
