/*
 * Builds QuestionListPresenter instances for Dagger, taking the model from a provider on each
 * request; both get() and newInstance() construct a new presenter every time.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.QuestionListContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QuestionListPresenterFactory implements Factory<QuestionListPresenter> {
  private final Provider<QuestionListContract.Model> provider;

  public QuestionListPresenterFactory(Provider<QuestionListContract.Model> provider) {
    this.provider = provider;
  }

  @Override
  public QuestionListPresenter get() {
    // The provider is asked on every call; whether it hands back the same model depends on its
    // binding.
    return newInstance(provider.get());
  }

  public static QuestionListPresenterFactory create(
      Provider<QuestionListContract.Model> provider) {
    return new QuestionListPresenterFactory(provider);
  }

  public static QuestionListPresenter newInstance(QuestionListContract.Model model) {
    return new QuestionListPresenter(model);
  }
}
